/*
 * Feeds the saved-account drop-down from LoginDialog's accountList, where each entry is
 * "account|password". getView inflates or reuses a row and shows only the account part. It also
 * attaches per-row touch and delete listeners that carry the raw entry.
 */
package com.jallatro.sdk.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jallatro.sdk.login.res.ResourceIds;

final class AccountListAdapter extends BaseAdapter {
	private Context context;
	LoginDialog dialog;
	private String account;
	private LayoutInflater inflater;

	private AccountListAdapter(LoginDialog dialog) {
		this.dialog = dialog;
	}

	public AccountListAdapter(LoginDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	public final int getCount() {
		return this.dialog.accountList.size();
	}

	public final Object getItem(int pos) {
		return null;
	}

	public final long getItemId(int pos) {
		return pos;
	}

	/**
	 * Part 0 returns the text before the first "|" and any other value returns index 1. For
	 * example, "bob|123" gives "bob" and "123". A string without "|" comes back unchanged. The -1
	 * limit keeps a trailing empty password, so "bob|" gives "" for part 1.
	 */
	public static String splitAccount(String account, int part) {
		if (account.contains("|")) {
			String[] str = account.split("\\|", -1);
			if (str.length > 0) {
				if (part == 0) {
					account = str[0];
				} else {
					account = str[1];
				}
			}
		}
		return account;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		String str = (String) this.dialog.accountList.get(position);
		this.account = splitAccount(str, 0);
		AccountItemHolder holder = null;
		// Only fresh rows are inflated from the "popup" layout resource and given a holder;
		// recycled rows reuse the holder stored in their tag.
		if (convertView == null) {
			this.inflater = LayoutInflater.from(this.context);
			convertView = this.inflater.inflate(this.context.getResources()
					.getIdentifier("popup", "layout",
							this.context.getPackageName()), null);

			holder = new AccountItemHolder(this);
			holder.accountText = ((TextView) convertView.findViewById(
					ResourceIds.getViewId(this.context, "tv_account")));
			holder.deleteButton = ((ImageButton) convertView.findViewById(
					ResourceIds.getViewId(this.context, "ibtn_delete")));
			convertView.setTag(holder);
		} else {
			holder = (AccountItemHolder) convertView.getTag();
		}

		if (holder != null) {
			convertView.setId(position);
			holder.setIds(position);
			holder.accountText.setText(this.account);
			holder.accountText.setOnTouchListener(new AccountItemTouchListener(this,str));
			holder.deleteButton.setOnClickListener(new AccountDeleteListener(this, position, str));
		}
		return convertView;
	}
}
