/*
 * Serializable holder for a list of forecasts, plus sunrise and sunset, each kept as a long.
 */
package com.syrorel.shakeit.backend.weatherpong.model;

import app.alarm.core.data.weather.model.Forecast;

import java.io.Serializable;
import java.util.List;

public class ForecastsResponse implements Serializable {

	public static final long serialVersionUID = -5063150691717587887L;


	public List<Forecast> forecasts;
	public long sunRise;
	public long sunSet;

}
