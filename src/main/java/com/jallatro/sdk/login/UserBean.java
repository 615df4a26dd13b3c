/*
 * Holds the user profile parsed from a login reply. Every value, flags and age included, is kept
 * as the string the server sent. Fields start null except showkickout ("false") and closekickout
 * ("0"), which keep those defaults when the reply omits or nulls them.
 */
package com.jallatro.sdk.login;

public class UserBean {
	private String userId;// 用户ID
	private String phone;// 手机
	private String email;// 邮箱
	private String userName;// 用户昵称
	private String token;
	private String shareUrl;
	private String gameUrl;
	private String serverUrl;
	/**
	 * guestLogin tests this with PubUtils.isEmpty when deciding whether to count a device login.
	 */
	private String isBinding;// 是否绑定
	private String RealName;// 真实姓名
	private String isOpenRealName;//是否开启实名认证
	/**
	 * Public as well as having accessors, so other code can change these directly.
	 */
	public String showkickout = "false";// 是否显示离开游戏
	public String closekickout = "0";//是否关闭游戏退出重进界面
	private String age;// 年龄
	private String worktype;// 工作类型
	/**
	 * guestLogin compares this with "true"; it stays null if the reply omits it.
	 */
	private String isNewUser;
	/**
	 * Filled from the reply's username and userpwd keys, apart from the nickname stored in
	 * userName.
	 */
	private String AcloginName;//用户名登录的用户名	
	private String Acloginpwd;//用户名登录的密码
	
	public String getAcloginName() {
		return AcloginName;
	}

	public String getAcloginpwd() {
		return Acloginpwd;
	}

	public void setAcloginName(String acloginName) {
		AcloginName = acloginName;
	}

	public void setAcloginpwd(String acloginpwd) {
		Acloginpwd = acloginpwd;
	}

	public String getIsNewUser() {
		return isNewUser;
	}

	public void setIsNewUser(String isNewUser) {
		this.isNewUser = isNewUser;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getWorktype() {
		return worktype;
	}

	public void setWorktype(String worktype) {
		this.worktype = worktype;
	}

	public String getClosekickout() {
		return closekickout;
	}

	public void setClosekickout(String closekickout) {
		this.closekickout = closekickout;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserId(final String userId) {
		this.userId = userId;
	}

	public void setUserName(final String userName) {
		this.userName = userName;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public void setPhone(final String phone) {
		this.phone = phone;
	}

	public String getToken() {
		return token;
	}

	public void setToken(final String token) {
		this.token = token;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getGameUrl() {
		return gameUrl;
	}

	public void setShareUrl(final String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setGameUrl(final String gameUrl) {
		this.gameUrl = gameUrl;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(final String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public String getIsBinding() {
		return isBinding;
	}

	public void setIsBinding(final String isBinding) {
		this.isBinding = isBinding;
	}

	public String getRealName() {
		return RealName;
	}

	public void setRealName(final String realName) {
		RealName = realName;
	}
	
	public String getIsOpenRealName() {
		return isOpenRealName;
	}

	public void setIsOpenRealName(String isOpenRealName) {
		this.isOpenRealName = isOpenRealName;
	}

	public String getShowkickout() {
		return showkickout;
	}

	public void setShowkickout(final String showkickout) {
		this.showkickout = showkickout;
	}

	/**
	 * Prints null for any field the reply did not supply.
	 */
	@Override
	public String toString() {
		return "UserBean [userId=" + userId + ", phone=" + phone + ", email="
				+ email + ", userName=" + userName + ", token=" + token
				+ ", shareUrl=" + shareUrl + ", gameUrl=" + gameUrl
				+ ", serverUrl=" + serverUrl + ", isBinding=" + isBinding
				+ ", RealName=" + RealName + ", isOpenRealName="
				+ isOpenRealName + ", showkickout=" + showkickout
				+ ", closekickout=" + closekickout + ", age=" + age
				+ ", worktype=" + worktype + ", isNewUser=" + isNewUser
				+ ", AcloginName=" + AcloginName + ", Acloginpwd="
				+ Acloginpwd + "]";
	}

}
