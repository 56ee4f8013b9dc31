/*
 * Runs a subclass's doTask off the main thread through AsyncTask and hands its result to the
 * listener in onPostExecute on the main thread; with a null listener the result is dropped.
 */
package com.syrorel.shakeit.model;

import android.os.AsyncTask;

public abstract class AsyncDataLoader<T> extends AsyncTask<Void, Void, T> {

	public interface OnDataLoadListener<T>{
		public void OnDataLoad(T data);
	}
		
	private OnDataLoadListener<T> mOnDataLoadListener = null;
	
	public AsyncDataLoader(OnDataLoadListener<T> l){
		mOnDataLoadListener = l;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected T doInBackground(Void... v) {
		return (doTask());
	}
	
	@Override
	protected void onPostExecute(T data) {
		if(mOnDataLoadListener != null){
			mOnDataLoadListener.OnDataLoad(data);
		}
	}

	protected abstract T doTask();
}
