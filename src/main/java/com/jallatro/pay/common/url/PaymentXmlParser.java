/*
 * Converts XML responses into PaymentInfo objects by walking XmlPullParser events.
 * parsePaymentInfo maps the HasError, Message, token_id, AgentID and AgentBillID elements to
 * setters. parseBillInfo maps BillInfo and Message, and BillInfo goes through PaymentInfo's own
 * key=value parsing. Both methods build a compact trace of tags and text in a StringBuilder and
 * print it to standard output. Unrecognised elements are skipped, but their children are still
 * visited.
 */
package com.jallatro.pay.common.url;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.jallatro.pay.common.model.PaymentInfo;

public final class PaymentXmlParser {
	
	public static PaymentInfo parsePaymentInfo(String response)
			throws IOException, XmlPullParserException {
		PaymentInfo paymentInfo = new PaymentInfo();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(response));
		// The parser begins at START_DOCUMENT, and the loop moves on with next() until
		// END_DOCUMENT.
		int eventType = parser.getEventType();

		StringBuilder sb = new StringBuilder();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				break;
			case XmlPullParser.START_TAG:
				String tagNameStart = parser.getName();
				// After nextText the parser sits on the element's end tag, and the next() call
				// moves past it, so recognised elements get no closing trace entry. For example,
				// <Root><HasError>false</HasError></Root> prints "<Root><HasError>false<Root/>".
				sb.append("<"+tagNameStart+">");
				if (tagNameStart.equals("HasError")) {
					// nextText needs text-only content; a nested element inside a recognised tag
					// makes it throw XmlPullParserException.
					String hasError = parser.nextText();
					// Any text other than "false" in any letter case counts as an error, including
					// empty text or "0".
					paymentInfo.setHasError(!hasError
							.equalsIgnoreCase("false"));
					sb.append(hasError);
				} else if (tagNameStart.equals("Message")) {
					String errMsg = parser.nextText();
					paymentInfo.setMessage(errMsg);
					sb.append(errMsg);
				} else if (tagNameStart.equals("token_id")) {
					String tokenId = parser.nextText();
					paymentInfo.setTokenId(tokenId);
					sb.append(tokenId);
				} else if (tagNameStart.equals("AgentID")) {
					String agentId = parser.nextText();
					paymentInfo.setAgentId(agentId);
					sb.append(agentId);
				} else if (tagNameStart.equals("AgentBillID")) {
					String agentBillID = parser.nextText();
					paymentInfo.setBillNo(agentBillID);
					sb.append(agentBillID);
				}
				break;
			case XmlPullParser.END_TAG:
				String tagNameEnd = parser.getName();
				sb.append("<"+tagNameEnd+"/>");
				break;
			}
			eventType = parser.next();
		}
		System.out.println(sb.toString());
		return paymentInfo;
	}

	private static PaymentInfo parseBillInfo(String response) throws IOException,
			XmlPullParserException {
		PaymentInfo paymentInfo = new PaymentInfo();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(response));
		int eventType = parser.getEventType();

		StringBuilder sb = new StringBuilder();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				break;
			case XmlPullParser.START_TAG:
				String tagNameStart = parser.getName();
				sb.append("<" + tagNameStart + ">");
				// setBillInfo can throw NumberFormatException out of this method when the BillInfo
				// text has no numeric result entry.
				if (tagNameStart.equals("BillInfo")) {
					String billInfo = parser.nextText();
					paymentInfo.setBillInfo(billInfo);
					sb.append(billInfo);
				} else if (tagNameStart.equals("Message")) {
					String errMsg = parser.nextText();
					paymentInfo.setMessage(errMsg);
					sb.append(errMsg);
				}
				// Only start tags are handled here, so unlike parsePaymentInfo this trace records
				// no closing tags.
				break;
			}
			eventType = parser.next();
		}
		System.out.println(sb.toString());
		return paymentInfo;

	}
}
