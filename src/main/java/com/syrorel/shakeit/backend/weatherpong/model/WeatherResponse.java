/*
 * Serializable holder for one weather reading: daily low and high, hourly temperature with its
 * unit, icon code, sky name, humidity, wind and country.
 */
package com.syrorel.shakeit.backend.weatherpong.model;

import java.io.Serializable;

public class WeatherResponse implements Serializable {

	public static final long serialVersionUID = 1244299189465289674L;

	/**
	 * Numeric precipitation type codes 1 to 3; no field of this class stores one.
	 */
	public static final int PRECIPITATION_TYPE_RAIN = 1;
	public static final int PRECIPITATION_TYPE_RAIN_SNOW = 2; //진눈깨비
	public static final int PRECIPITATION_TYPE_SNOW = 3;

	/**
	 * 1일 최저기온
	 */
	public double tmin;

	/**
	 * 1일 최고기온
	 */
	public double tmax;

	/**
	 * 1시간 단위 온도
	 */
	public double tc;
	public String temperatureUnit;

	/**
	 * Weather Icon 코드
	 */
	public String icon;

	public String skyName;

	/**
	 * %
	 */
	public String humidity;

	/**
	 * m/s
	 */
	public String windSpeed;
	public String windDirection;

	public String country;

}
