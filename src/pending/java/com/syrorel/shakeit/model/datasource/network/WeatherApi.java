/*
 * Fetches current conditions, 30-minute weather, fine dust and short- and mid-range forecasts for
 * a latitude and longitude from the weatherplanet service. Each fetch sends the same appKey header
 * and lat, lon and version parameters, rejects any result code other than 9200 with a
 * CodeMessageException, and copies JSON fields into a plain response object. gweather sky codes
 * pass through owmCodeToSkyCode and then toSkyIconCode, which picks a night icon from the local
 * hour of a time. Temperatures are converted to Fahrenheit when the country is "us", and optional
 * numbers fall back to 0 while missing required keys throw JSONException to the caller.
 */
package com.syrorel.shakeit.model.datasource.network;

import com.syrorel.shakeit.util.ActionLogger;
import com.syrorel.shakeit.model.datamanager.CodeMessageException;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherApi {
    /**
     * Reads only the first entry of gweather.current; location, sky, precipitation type, humidity
     * and wind direction are required, while temperature, precipitation value and wind speed fall
     * back to 0.
     */
    public static WeatherResponse getCurrentWeather(String lat, String lng) throws IOException, JSONException, CodeMessageException, ParseException {
        Map<String, String> headers = new HashMap<>();
        headers.put("appKey", "YOUR_WEATHER_APP_KEY");

        Map<String, String> params = new HashMap<>();
        params.put("lat", lat);
        params.put("lon", lng);
        params.put("version", "2");

        String responseString = ApiClient.request("http://api.weatherplanet.co.kr/gweather/current", headers, params);
        ActionLogger.log("gweather " + responseString);
        JSONObject jo = new JSONObject(responseString);

        JSONObject jsonResult = jo.getJSONObject("result");
        // The code is checked before anything else is read, so an error response throws
        // CodeMessageException with the service's code and message rather than a JSONException
        // from a missing field.
        if (jsonResult.getInt("code") != 9200) {
            throw new CodeMessageException(jsonResult.getInt("code"), jsonResult.getString("message"));
        }

        WeatherResponse response = new WeatherResponse();

        // An empty current array throws JSONException here.
        JSONObject jsonCurrent = jo.getJSONObject("gweather").getJSONArray("current").getJSONObject(0);

        JSONObject jsonLocation = jsonCurrent.getJSONObject("location");
        response.country = jsonLocation.getString("country");
        response.city = jsonLocation.getString("city");

        JSONObject jsonSky = jsonCurrent.getJSONObject("sky");
        // The night variant is chosen from the device clock at call time, not the observation
        // time: code "800" gives SKY_P01, which is stored as "8" at 21:00 and "1" at 10:00.
        response.skyCode = String.valueOf(toSkyIconCode(owmCodeToSkyCode(jsonSky.getString("code")), System.currentTimeMillis()));
        response.skyName = jsonSky.getString("name");

        JSONObject jsonTemperature = jsonCurrent.getJSONObject("temperature");
        // One try covers all three readings, so if tmax is missing, tc already read is also reset
        // to 0 and the unit stays celsius.
        try {
            response.temperature = jsonTemperature.getDouble("tc");
            response.maxTemperature = jsonTemperature.getDouble("tmax");
            response.minTemperature = jsonTemperature.getDouble("tmin");
            response.temperatureUnit = "celsius";

            // The comparison ignores case, so "US" also converts; conversion runs only after all
            // three values were read.
            if ("us".equalsIgnoreCase(response.country)) {
                response.temperatureUnit = "fahrenheit";
                response.temperature = toFahrenheit(response.temperature);
                response.maxTemperature = toFahrenheit(response.maxTemperature);
                response.minTemperature = toFahrenheit(response.minTemperature);
            }
        }
        catch (JSONException e) {
            response.temperature = 0;
            response.maxTemperature = 0;
            response.minTemperature = 0;
            response.temperatureUnit = "celsius";
        }

        JSONObject jsonPrecipitation = jsonCurrent.getJSONObject("precipitation");
        // The type is required, while a missing or non-numeric value falls back to 0.
        response.precipitationType = jsonPrecipitation.getInt("type");
        try {
            response.precipitationValue = jsonPrecipitation.getDouble("value");
        }
        catch (JSONException e) {
            response.precipitationValue = 0;
        }

        response.humidity = jsonCurrent.getDouble("humidity");

        JSONObject jsonWind = jsonCurrent.getJSONObject("wind");
        // The direction name is required and throws if absent; only the speed has a 0 fallback.
        response.windDirection = jsonWind.getJSONObject("direction").getString("name");
        try {
            response.windSpeed = jsonWind.getJSONObject("speed").getDouble("value");
        }
        catch (JSONException e) {
            response.windSpeed = 0;
        }

        return response;
    }

    /**
     * The factor is the float 1.8f widened to double (1.7999999523...), so 20 gives 67.99999905
     * rather than exactly 68.
     */
    private static double toFahrenheit(double celsius) {
        return celsius * 1.8f + 32;
    }

    /**
     * Unlike the current call, this endpoint's sky code is used as a SKY_Pxx code directly,
     * temperatures are never converted, and precipitation and wind come from sinceOntime, wdir and
     * wspd. No dates are parsed, so ParseException is not thrown.
     */
    public static WeatherResponse getHourlyWeather(String lat, String lng) throws IOException, JSONException, CodeMessageException {
        Map<String, String> headers = new HashMap<>();
        headers.put("appKey", "YOUR_WEATHER_APP_KEY");

        Map<String, String> params = new HashMap<>();
        params.put("lat", lat);
        params.put("lon", lng);
        params.put("version", "2");

        String responseString = ApiClient.request("http://api.weatherplanet.co.kr/weather/premium/30minutely", headers, params);
        JSONObject jo = new JSONObject(responseString);

        JSONObject jsonResult = jo.getJSONObject("result");
        if (jsonResult.getInt("code") != 9200) {
            throw new CodeMessageException(jsonResult.getInt("code"), jsonResult.getString("message"));
        }

        WeatherResponse response = new WeatherResponse();

        JSONObject jsonWeather = jo.getJSONObject("weather").getJSONArray("30minutely").getJSONObject(0);

        JSONObject jsonLocation = jsonWeather.getJSONObject("grid");
        response.city = jsonLocation.getString("city");
        // The country is always set to "KR" rather than read from the response.
        response.country = "KR";

        JSONObject jsonSky = jsonWeather.getJSONObject("sky");
        // The code skips owmCodeToSkyCode; a code toSkyIconCode does not list gives icon 38.
        response.skyCode = String.valueOf(toSkyIconCode(jsonSky.getString("code"), System.currentTimeMillis()));
        response.skyName = jsonSky.getString("name");

        JSONObject jsonTemperature = jsonWeather.getJSONObject("temperature");
        try {
            response.temperature = jsonTemperature.getDouble("tc");
            response.maxTemperature = jsonTemperature.getDouble("tmax");
            response.minTemperature = jsonTemperature.getDouble("tmin");
        }
        catch (JSONException e) {
            response.temperature = 0;
            response.maxTemperature = 0;
            response.minTemperature = 0;
        }
        // Set after the try, so the unit is celsius whether or not the readings were found.
        response.temperatureUnit = "celsius";

        JSONObject jsonPrecipitation = jsonWeather.getJSONObject("precipitation");
        response.precipitationType = jsonPrecipitation.getInt("type");
        try {
            response.precipitationValue = jsonPrecipitation.getDouble("sinceOntime");
        }
        catch (JSONException e) {
            response.precipitationValue = 0;
        }

        response.humidity = jsonWeather.getDouble("humidity");

        JSONObject jsonWind = jsonWeather.getJSONObject("wind");
        response.windDirection = jsonWind.getString("wdir");
        try {
            response.windSpeed = jsonWind.getDouble("wspd");
        }
        catch (JSONException e) {
            response.windSpeed = 0;
        }

        return response;
    }

    /**
     * Reads the pm10 entry of the first dust element and keeps the service's grade text in
     * gradeText, while grade is derived only from the numeric value.
     */
    public static DustResponse getDust(String lat, String lng) throws IOException, JSONException, CodeMessageException {
        Map<String, String> headers = new HashMap<>();
        headers.put("appKey", "YOUR_WEATHER_APP_KEY");

        Map<String, String> params = new HashMap<>();
        params.put("lat", lat);
        params.put("lon", lng);
        params.put("version", "2");

        String responseString = ApiClient.request("http://api.weatherplanet.co.kr/weather/dust", headers, params);
        JSONObject jo = new JSONObject(responseString);

        JSONObject jsonResult = jo.getJSONObject("result");
        if (jsonResult.getInt("code") != 9200) {
            throw new CodeMessageException(jsonResult.getInt("code"), jsonResult.getString("message"));
        }

        DustResponse response = new DustResponse();

        JSONObject jsonPm10 = jo.getJSONObject("weather").getJSONArray("dust").getJSONObject(0).getJSONObject("pm10");
        response.gradeText = jsonPm10.getString("grade");
        response.value = jsonPm10.getDouble("value");
        // Bounds are inclusive: 30 is Good, 80 is Normal, 80.5 is Bad, 150 is Bad, and anything
        // above 150 is VeryBad.
        if (response.value <= 30) {
            response.grade = DustResponse.Grade.Good;
        }
        else if (response.value <= 80) {
            response.grade = DustResponse.Grade.Normal;
        }
        else if (response.value <=  150) {
            response.grade = DustResponse.Grade.Bad;
        }
        else {
            response.grade = DustResponse.Grade.VeryBad;
        }

        return response;
    }

    /**
     * Builds one Forecast per element of the first forecastDays entry's forecast array; an empty
     * array gives an empty list, but the sun times are still required. The location's country
     * applies to every entry's temperature conversion.
     */
    public static ForecastsResponse getShortRangeForecast(String lat, String lng) throws IOException, JSONException, CodeMessageException, ParseException {
        Map<String, String> headers = new HashMap<>();
        headers.put("appKey", "YOUR_WEATHER_APP_KEY");

        Map<String, String> params = new HashMap<>();
        params.put("lat", lat);
        params.put("lon", lng);
        params.put("version", "2");

        String responseString = ApiClient.request("http://api.weatherplanet.co.kr/gweather/forecast/short-range", headers, params);
        JSONObject jo = new JSONObject(responseString);

        JSONObject jsonResult = jo.getJSONObject("result");
        if (jsonResult.getInt("code") != 9200) {
            throw new CodeMessageException(jsonResult.getInt("code"), jsonResult.getString("message"));
        }

        List<Forecast> responses = new ArrayList<>();

        JSONObject jsonForecastDay = jo.getJSONObject("gweather").getJSONArray("forecastDays").getJSONObject(0);

        JSONObject jsonLocation = jsonForecastDay.getJSONObject("location");
        String country = jsonLocation.getString("country");

        JSONArray jsonForecasts = jsonForecastDay.getJSONArray("forecast");
        for (int i = 0; i < jsonForecasts.length(); i ++) {
            JSONObject jsonForecast = jsonForecasts.getJSONObject(i);

            Forecast response = new Forecast();
            // The start time comes from the nested time.from string; it must match the pattern in
            // parseDateToMillis or ParseException ends the whole call.
            response.time = parseDateToMillis(jsonForecast.getJSONObject("time").getString("from"));
            JSONObject jsonSky = jsonForecast.getJSONObject("sky");
            // Unlike the current call, night is judged from each entry's own time, so an entry
            // starting at 21:00 local time gets the night icon.
            response.sky = String.valueOf(toSkyIconCode(owmCodeToSkyCode(jsonSky.getString("code")), response.time));

            JSONObject jsonTemperature = jsonForecast.getJSONObject("temperature");
            // The fallback is per entry: one entry missing tmax zeroes only that entry's three
            // readings.
            try {
                response.temperature = jsonTemperature.getDouble("tc");
                response.maxTemperature = jsonTemperature.getDouble("tmax");
                response.minTemperature = jsonTemperature.getDouble("tmin");
                response.temperatureUnit = "celsius";

                if ("us".equalsIgnoreCase(country)) {
                    response.temperatureUnit = "fahrenheit";
                    response.temperature = toFahrenheit(response.temperature);
                    response.maxTemperature = toFahrenheit(response.maxTemperature);
                    response.minTemperature = toFahrenheit(response.minTemperature);
                }
            }
            catch (JSONException e) {
                response.temperature = 0;
                response.maxTemperature = 0;
                response.minTemperature = 0;
                response.temperatureUnit = "celsius";
            }

            responses.add(response);
        }

        ForecastsResponse forecastsResponse = new ForecastsResponse();
        forecastsResponse.forecasts = responses;

        JSONObject jsonSun = jsonForecastDay.getJSONObject("sun");

        // Sun times are parsed after the loop, so a bad rise or set string throws and discards
        // every forecast already built.
        forecastsResponse.sunrise = parseDateToMillis(jsonSun.getString("rise"));
        forecastsResponse.sunset = parseDateToMillis(jsonSun.getString("set"));

        return forecastsResponse;
    }

    /**
     * Same parsing as the short-range call except that each entry's time is a plain string under
     * "time" rather than an object with "from".
     */
    public static ForecastsResponse getMidRangeForecast(String lat, String lng) throws IOException, JSONException, CodeMessageException, ParseException {
        Map<String, String> headers = new HashMap<>();
        headers.put("appKey", "YOUR_WEATHER_APP_KEY");

        Map<String, String> params = new HashMap<>();
        params.put("lat", lat);
        params.put("lon", lng);
        params.put("version", "2");

        String responseString = ApiClient.request("http://api.weatherplanet.co.kr/gweather/forecast/mid-range", headers, params);
        JSONObject jo = new JSONObject(responseString);

        JSONObject jsonResult = jo.getJSONObject("result");
        if (jsonResult.getInt("code") != 9200) {
            throw new CodeMessageException(jsonResult.getInt("code"), jsonResult.getString("message"));
        }

        List<Forecast> responses = new ArrayList<>();

        JSONObject jsonForecastDay = jo.getJSONObject("gweather").getJSONArray("forecastDays").getJSONObject(0);

        JSONObject jsonLocation = jsonForecastDay.getJSONObject("location");
        String country = jsonLocation.getString("country");

        JSONArray jsonForecasts = jsonForecastDay.getJSONArray("forecast");
        for (int i = 0; i < jsonForecasts.length(); i ++) {
            JSONObject jsonForecast = jsonForecasts.getJSONObject(i);

            Forecast response = new Forecast();
            response.time = parseDateToMillis(jsonForecast.getString("time"));
            JSONObject jsonSky = jsonForecast.getJSONObject("sky");
            response.sky = String.valueOf(toSkyIconCode(owmCodeToSkyCode(jsonSky.getString("code")), response.time));

            JSONObject jsonTemperature = jsonForecast.getJSONObject("temperature");
            try {
                response.temperature = jsonTemperature.getDouble("tc");
                response.maxTemperature = jsonTemperature.getDouble("tmax");
                response.minTemperature = jsonTemperature.getDouble("tmin");
                response.temperatureUnit = "celsius";

                if ("us".equalsIgnoreCase(country)) {
                    response.temperatureUnit = "fahrenheit";
                    response.temperature = toFahrenheit(response.temperature);
                    response.maxTemperature = toFahrenheit(response.maxTemperature);
                    response.minTemperature = toFahrenheit(response.minTemperature);
                }
            }
            catch (JSONException e) {
                response.temperature = 0;
                response.maxTemperature = 0;
                response.minTemperature = 0;
                response.temperatureUnit = "celsius";
            }

            responses.add(response);
        }

        ForecastsResponse forecastsResponse = new ForecastsResponse();
        forecastsResponse.forecasts = responses;

        JSONObject jsonSun = jsonForecastDay.getJSONObject("sun");

        forecastsResponse.sunrise = parseDateToMillis(jsonSun.getString("rise"));
        forecastsResponse.sunset = parseDateToMillis(jsonSun.getString("set"));

        return forecastsResponse;
    }

    /**
     * skyCode holds the icon index as decimal text, such as "8", not a SKY_Pxx code; temperatures
     * are in the unit named by temperatureUnit.
     */
    public static class WeatherResponse {
        public String country;
        public String city;
        public String skyCode;
        public String skyName;
        public double temperature;
        public double maxTemperature;
        public double minTemperature;
        public String temperatureUnit;
        public int precipitationType;
        public double precipitationValue;
        public double humidity;
        public String windDirection;
        public double windSpeed;
    }

    /**
     * sunrise, sunset and each forecast time are epoch milliseconds from parseDateToMillis.
     */
    public static class ForecastsResponse {
        public List<Forecast> forecasts;
        public long sunrise;
        public long sunset;
    }

    /**
     * sky holds the icon index as decimal text, chosen with this entry's own time.
     */
    public static class Forecast {
        public long time;
        public String sky;
        public double temperature;
        public double maxTemperature;
        public double minTemperature;
        public String temperatureUnit;
    }

    public static class DustResponse {
        public enum Grade {
            Good, Normal, Bad, VeryBad
        }

        public String gradeText;
        public Grade grade;
        public double value;
    }

    // Maps a SKY_Pxx code to an icon index; some codes use a night variant between 18:00 and 06:00.
    private static int toSkyIconCode(String skyCode, long time) {
        // Matching ignores case and a null code matches nothing; codes not listed here, including
        // SKY_P15 and SKY_P17 that owmCodeToSkyCode can return, fall through to 38 as SKY_P00
        // does. Example: SKY_P04 at 19:00 gives 40, at 07:00 gives 12.
        if ("SKY_P00".equalsIgnoreCase(skyCode)) {
            return 38;
        }
        else if ("SKY_P01".equalsIgnoreCase(skyCode)) {
            return isNightTime(time) ? 8 : 1;
        }
        else if ("SKY_P02".equalsIgnoreCase(skyCode)) {
            return isNightTime(time) ? 9 : 2;
        }
        else if ("SKY_P03".equalsIgnoreCase(skyCode)) {
            return isNightTime(time) ? 10 : 3;
        }
        else if ("SKY_P04".equalsIgnoreCase(skyCode)) {
            return isNightTime(time) ? 40 : 12;
        }
        else if ("SKY_P05".equalsIgnoreCase(skyCode)) {
            return isNightTime(time) ? 41 : 13;
        }
        else if ("SKY_P06".equalsIgnoreCase(skyCode)) {
            return isNightTime(time) ? 42 : 14;
        }
        else if ("SKY_P07".equalsIgnoreCase(skyCode)) {
            return 18;
        }
        else if ("SKY_P08".equalsIgnoreCase(skyCode)) {
            return 21;
        }
        else if ("SKY_P09".equalsIgnoreCase(skyCode)) {
            return 32;
        }
        else if ("SKY_P10".equalsIgnoreCase(skyCode)) {
            return 4;
        }
        else if ("SKY_P11".equalsIgnoreCase(skyCode)) {
            return 29;
        }
        else if ("SKY_P12".equalsIgnoreCase(skyCode)) {
            return 26;
        }
        else if ("SKY_P13".equalsIgnoreCase(skyCode)) {
            return 27;
        }
        else if ("SKY_P14".equalsIgnoreCase(skyCode)) {
            return 28;
        }
        else {
            return 38;
        }
    }

    /**
     * Calendar.getInstance uses the device's default time zone, so the same instant can be night
     * on one device and day on another; 05:59 counts as night and 06:00 as day.
     */
    private static boolean isNightTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        return hourOfDay >= 18 || hourOfDay < 6;
    }

    /**
     * Matching is exact text equality on the numeric code; any unlisted code, or null, gives
     * SKY_P00 and so icon 38. Examples: "803" gives SKY_P03 (icon 3 by day, 10 by night) and "502"
     * gives SKY_P08 (icon 21).
     */
    private static String owmCodeToSkyCode(String owmCode) {
        if ("200".equals(owmCode)) return "SKY_P12";
        if ("201".equals(owmCode)) return "SKY_P12";
        if ("202".equals(owmCode)) return "SKY_P12";
        if ("210".equals(owmCode)) return "SKY_P11";
        if ("211".equals(owmCode)) return "SKY_P11";
        if ("212".equals(owmCode)) return "SKY_P11";
        if ("221".equals(owmCode)) return "SKY_P11";
        if ("230".equals(owmCode)) return "SKY_P12";
        if ("231".equals(owmCode)) return "SKY_P12";
        if ("232".equals(owmCode)) return "SKY_P12";
        if ("300".equals(owmCode)) return "SKY_P04";
        if ("301".equals(owmCode)) return "SKY_P04";
        if ("310".equals(owmCode)) return "SKY_P04";
        if ("311".equals(owmCode)) return "SKY_P04";
        if ("312".equals(owmCode)) return "SKY_P04";
        if ("313".equals(owmCode)) return "SKY_P04";
        if ("314".equals(owmCode)) return "SKY_P04";
        if ("321".equals(owmCode)) return "SKY_P04";
        if ("500".equals(owmCode)) return "SKY_P04";
        if ("501".equals(owmCode)) return "SKY_P04";
        if ("502".equals(owmCode)) return "SKY_P08";
        if ("503".equals(owmCode)) return "SKY_P08";
        if ("504".equals(owmCode)) return "SKY_P08";
        if ("511".equals(owmCode)) return "SKY_P05";
        if ("520".equals(owmCode)) return "SKY_P04";
        if ("521".equals(owmCode)) return "SKY_P04";
        if ("522".equals(owmCode)) return "SKY_P04";
        if ("531".equals(owmCode)) return "SKY_P04";
        if ("600".equals(owmCode)) return "SKY_P05";
        if ("601".equals(owmCode)) return "SKY_P05";
        if ("602".equals(owmCode)) return "SKY_P09";
        if ("611".equals(owmCode)) return "SKY_P05";
        if ("612".equals(owmCode)) return "SKY_P05";
        if ("615".equals(owmCode)) return "SKY_P06";
        if ("616".equals(owmCode)) return "SKY_P10";
        if ("620".equals(owmCode)) return "SKY_P05";
        if ("621".equals(owmCode)) return "SKY_P05";
        if ("622".equals(owmCode)) return "SKY_P05";
        if ("800".equals(owmCode)) return "SKY_P01";
        if ("801".equals(owmCode)) return "SKY_P02";
        if ("802".equals(owmCode)) return "SKY_P02";
        if ("803".equals(owmCode)) return "SKY_P03";
        if ("804".equals(owmCode)) return "SKY_P07";
        if ("900".equals(owmCode)) return "SKY_P17";
        if ("901".equals(owmCode)) return "SKY_P17";
        if ("902".equals(owmCode)) return "SKY_P17";
        if ("905".equals(owmCode)) return "SKY_P15";
        if ("952".equals(owmCode)) return "SKY_P15";
        if ("953".equals(owmCode)) return "SKY_P15";
        if ("954".equals(owmCode)) return "SKY_P15";
        if ("955".equals(owmCode)) return "SKY_P15";
        if ("956".equals(owmCode)) return "SKY_P15";
        if ("957".equals(owmCode)) return "SKY_P15";
        if ("958".equals(owmCode)) return "SKY_P15";
        if ("959".equals(owmCode)) return "SKY_P15";
        if ("960".equals(owmCode)) return "SKY_P17";
        if ("961".equals(owmCode)) return "SKY_P17";
        if ("962".equals(owmCode)) return "SKY_P17";
        return "SKY_P00";
    }

    /**
     * Only the exact lowercase "fahrenheit" gives °F; null or any other text gives °C.
     */
    public static String getTemperatureSymbol(String temperatureUnit) {
        return "fahrenheit".equals(temperatureUnit) ? "°F" : "°C";
    }

    /**
     * The input is read as UTC with a literal Z, and the pattern has no seconds, so a string
     * carrying seconds fails at the ':' and throws ParseException.
     */
    private static long parseDateToMillis(String dateStr) throws ParseException {
        SimpleDateFormat utcDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US);
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = utcDateFormat.parse(dateStr);

        // Formatting and reparsing with the same default-zone formatter gives back the instant
        // from the UTC parse; if the two formatters' zones differed, the result would shift by the
        // offset between them.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.parse(sdf.format(date)).getTime();
    }
}
