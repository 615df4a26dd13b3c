package com.jallatro.pay.common.url;

/**
 * The separators of a query string.
 */
public enum UrlSymbols {
	QUESTION_MARK("?"), AND("&"), EQUALS("=");

	/**
	 * Returns the literal separator that is written into the query string.
	 */
	private final String symbol;

	UrlSymbols(String symbol) {
		this.symbol = symbol;
	}

	public String getSymbol() {
		return symbol;
	}
}
