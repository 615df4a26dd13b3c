package com.jallatro.sdk.login;

final class LoginResponse
{
  private String code;
  private String description;
  private LoginManager2 owner;
  private String status;

  LoginResponse(LoginManager2 loginManager2)
  {
  }

  private String getDescription()
  {
    return this.description;
  }

  public final String getCode() {
    return this.code;
  }

  public final void setCode(String code1) {
    this.code = code1;
  }

  public final String getStatus() {
    return this.status;
  }

  public final void setDescription(String description1) {
    this.description = description1;
  }

  public final void setStatus(String status1) {
    this.status = status1;
  }
}
