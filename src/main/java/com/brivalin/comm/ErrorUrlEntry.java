/*
 * Holds one stored row's title and flag as ErrorUrlDatabase fills them in. Apart from keeping its
 * database reference, it only gets and sets these two strings.
 */
package com.brivalin.comm;

final class ErrorUrlEntry {
	
	final private ErrorUrlDatabase database;
	
	private String title;
	
	ErrorUrlEntry(ErrorUrlDatabase database) {
		this.database = database;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	private String flag;
	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
