/*
 * Holds one verification entry as four strings that start empty rather than null. It prints them
 * as an indented block for logging and can be passed between Android components in a Parcel. The
 * Parcel constructor reads the fields back in the order writeToParcel writes them, so the two must
 * change together.
 */
package com.mz.common.network.data;

import android.os.Parcel;
import android.os.Parcelable;

import lib.ads.core.net.data.ParsedData;

public class DataVerification implements ParsedData, Parcelable {
	
	public String apiFramework;
	public String vendorKey;
	public String vendorParams;
	public String vendorUrl;
	
	public DataVerification () {
		this.apiFramework = "";
		this.vendorKey = "";
		this.vendorParams = "";
		this.vendorUrl = "";
	}
	
	@Override
	public String toString () {
		StringBuilder sb = new StringBuilder();
		
		sb.append("\t\tverification {\n");
		sb.append("\t\t\tapiFramework : " + this.apiFramework + "\n");
		sb.append("\t\t\tvendorKey : " + this.vendorKey + "\n");
		sb.append("\t\t\tvendorParams : " + this.vendorParams + "\n");
		sb.append("\t\t\tvendorUrl : " + this.vendorUrl + "\n");
		sb.append("\t\t}\n");
		
		return sb.toString ();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString ( this.apiFramework );
		dest.writeString ( this.vendorKey );
		dest.writeString ( this.vendorParams );
		dest.writeString ( this.vendorUrl );
	}
	
	/**
	 * Android looks up this static CREATOR by name to rebuild single instances and arrays from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<DataVerification> CREATOR
		= new Parcelable.Creator<DataVerification>() {
		public DataVerification createFromParcel(Parcel incomingParcel) {
			
			return new DataVerification(incomingParcel);
		}
		
		public DataVerification[] newArray(int size) {
			return new DataVerification[size];
		}
	};
	
	/**
	 * The reading order must match writeToParcel exactly, or two fields silently exchange their
	 * values.
	 */
	public DataVerification (Parcel in) {
		this.apiFramework = in.readString ();
		this.vendorKey = in.readString ();
		this.vendorParams = in.readString ();
		this.vendorUrl = in.readString ();
	}
}
