/*
 * Holds the code, status and description that LoginStateManager.parseLoginResponse reads from a
 * report reply; a field stays null when the reply lacks it or has no content.
 */
package com.jallatro.sdk.login;

final class LoginResponse
{
  private String code;
  private String description;
  private LoginStateManager owner;
  private String status;

  LoginResponse(LoginStateManager loginManager2)
  {
  }

  private String getDescription()
  {
    return this.description;
  }

  public final String getCode() {
    return this.code;
  }

  public final void setCode(String code) {
    this.code = code;
  }

  public final String getStatus() {
    return this.status;
  }

  public final void setDescription(String description) {
    this.description = description;
  }

  public final void setStatus(String status) {
    this.status = status;
  }
}
