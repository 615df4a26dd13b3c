/*
 * Holds the details of one update download; only url, title and adId have public getters, and
 * every setter is private, so other classes can only read those three fields.
 */
package com.jallatro.pay.util.update;

public final class UpdateInfo
{

	private String url;

	private String title;

	private String adId;

	/**
	 * Defaults to 0 until setStatus is called.
	 */
	private int status;

	private String description;

	private String iconUrl;
	
	private String md5;
	
	private String version;
	
	private String size;
	
	private String apkName;
	
	private String channel;
	
	private String tag;
	
	/**
	 * Boxed, so it stays null until a download id is set.
	 */
	private Long downloadId;
	
	private void setStatus(int status) {
		this.status = status;
	}

	private void setDownloadId(Long downloadId) {
		this.downloadId = downloadId;
	}


	private void setAdId(String adId) {
		this.adId = adId;
	}


	private void setTag(String tag) {
		this.tag = tag;
	}


	private void setApkName(String apkName) {
		this.apkName = apkName;
	}


	private String getTag() {
		return tag;
	}


	private void setChannel(String channel) {
		this.channel = channel;
	}


	private String getApkName() {
		return apkName;
	}


	private void setVersion(String version) {
		this.version = version;
	}


	private String getChannel() {
		return channel;
	}


	private void setSize(String size) {
		this.size = size;
	}


	private Long getDownloadId() {
		return downloadId;
	}


	private void setMd5(String md5) {
		this.md5 = md5;
	}


	private int getStatus() {
		return status;
	}


	private void setUrl(String url) {
		this.url = url;
	}


	private String getVersion() {
		return version;
	}


	private void setTitle(String title) {
		this.title = title;
	}


	private String getSize() {
		return size;
	}


	private void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}


	private String getMd5() {
		return md5;
	}


	private void setDescription(String description) {
		this.description = description;
	}


	private String getIconUrl() {
		return iconUrl;
	}


	private String getDescription() {
		return description;
	}


	/**
	 * DownloadHelper stores this in preferences under "adid" after queuing the download.
	 */
	public String getAdId()
	{
		return adId;
	}

	
	/**
	 * Parsed into the Uri that DownloadHelper downloads from.
	 */
	public String getUrl()
	{
		return url;
	}

	/**
	 * Used both as the download notification title and as the base of the saved ".apk" file name.
	 */
	public String getTitle()
	{
		return title;
	}

}
