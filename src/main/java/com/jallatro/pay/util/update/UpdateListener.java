/*
 * Callback contract for update progress: start, finish, cancel and error, without arguments.
 */
package com.jallatro.pay.util.update;

public interface UpdateListener 
{
	public void onStart();
	
	public void onFinish();
	
	public void onCancel();
	
	public void onError();
}
