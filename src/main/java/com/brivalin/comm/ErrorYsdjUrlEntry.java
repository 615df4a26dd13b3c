/*
 * Holds the title and flag of one row read by ErrorYsdjUrlDatabase. Besides keeping its database
 * reference, it only stores and returns these two strings.
 */
package com.brivalin.comm;

final class ErrorYsdjUrlEntry {

	final private ErrorYsdjUrlDatabase database;

	private String title;

	ErrorYsdjUrlEntry(ErrorYsdjUrlDatabase database) {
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
