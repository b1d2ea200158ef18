// Content stand-in server: weather answers (nearest place forecast, widget forecast, location search) built from content/places.json.
package contentserver;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static contentserver.Content.map;

/** Forecasts are computed at request time from each place's base values, so times, hours and days are always current. */
@SuppressWarnings("unchecked")
final class Weather {
    private static final Locale ES = Locale.forLanguageTag("es-US");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.US);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);
    private static final String[] CARDINALS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSO", "SO", "OSO", "O", "ONO", "NO", "NNO"};

    private final Map<String, Object> conditions;
    private final List<Map<String, Object>> places;

    Weather(Map<String, Object> placesFile) {
        this.conditions = (Map<String, Object>) placesFile.get("conditions");
        this.places = (List<Map<String, Object>>) (List<?>) placesFile.get("places");
    }

    // ---- lookups ----

    Map<String, Object> nearest(double lat, double lng) {
        Map<String, Object> best = null;
        double bestKm = Double.MAX_VALUE;
        for (Map<String, Object> p : places) {
            double km = distanceKm(lat, lng, num(p, "latitude"), num(p, "longitude"));
            if (km < bestKm) { bestKm = km; best = p; }
        }
        return best;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** WeatherLocationSearch: {data: {locations: [...]}}, the places whose name, state, postal code or display name contain the query. */
    Map<String, Object> search(String query) {
        String q = Content.fold(query).trim();
        List<Object> out = new ArrayList<>();
        if (!q.isEmpty()) {
            for (Map<String, Object> p : places) {
                // The name and state appear again joined by a comma, so a query typed as the
                // display name also matches.
                String hay = Content.fold(p.get("name") + " " + p.get("state") + " " + p.get("postalCode") + " " + p.get("name") + ", " + p.get("state"));
                if (hay.contains(q)) out.add(location(p));
            }
        }
        return map("data", map("query", query, "locations", out));
    }

    private static Map<String, Object> location(Map<String, Object> p) {
        String display = p.get("name") + ", " + p.get("state");
        Map<String, Object> m = map("placeId", p.get("placeId"), "sortOrder", 0L, "latitude", p.get("latitude"), "longitude", p.get("longitude"),
                "name", p.get("name"), "postalCode", p.get("postalCode"), "countryCode", p.get("countryCode"), "state", p.get("state"),
                "isNwsAlertOn", false, "isLightningAlertOn", false, "isPrecipitationAlertOn", false, "isFireWeatherAlertOn", false,
                "isFloodAlertOn", false, "isHeatAlertOn", false, "locationType", "search", "lastUpdatedMillis", System.currentTimeMillis());
        m.putAll(map("displayName", display, "description", display, "subDescription", p.get("name"), "timezone", p.get("timezone"),
                "locationId", p.get("placeId"), "detailKey", p.get("placeId"), "englishName", p.get("name"),
                "administrativeAreaId", p.get("state"), "countryID", p.get("countryCode")));
        return m;
    }

    // ---- forecast ----

    /** WeatherForecast for the place nearest to lat,lng: city, currentObservation, 24 hourlyObservations, 10 daily observations, alerts. */
    Map<String, Object> forecast(double lat, double lng) {
        Map<String, Object> p = nearest(lat, lng);
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of((String) p.get("timezone")));
        List<Object> hourly = new ArrayList<>();
        ZonedDateTime h = now.truncatedTo(ChronoUnit.HOURS);
        for (int k = 1; k <= 24; k++) hourly.add(hourObservation(p, h.plusHours(k)));
        List<Object> days = new ArrayList<>();
        for (int d = 0; d < 10; d++) days.add(dayObservation(p, now.plusDays(d), d));
        long alerts = ((Number) p.get("alerts")).longValue();
        Map<String, Object> city = map("placeId", p.get("placeId"), "name", p.get("name"), "state", p.get("state"), "postalCode", p.get("postalCode"),
                "countryCode", p.get("countryCode"), "latitude", p.get("latitude"), "longitude", p.get("longitude"), "timezone", p.get("timezone"),
                "displayName", p.get("name") + ", " + p.get("state"),
                "distanceKm", Math.round(distanceKm(lat, lng, num(p, "latitude"), num(p, "longitude")) * 10) / 10.0);
        return map(
                "city", city,
                "requested", map("latitude", lat, "longitude", lng),
                "currentObservation", hourObservation(p, now),
                "hourlyObservations", hourly,
                "observations", days,
                "alertsCount", map(
                        "summary", map("count", alerts, "title", alerts > 0 ? "Alertas del tiempo activas" : "Sin alertas",
                                "source", "Servicio Nacional de Meteorología", "link", "{base}/clima/alertas?lugar=" + p.get("placeId"),
                                "timeStampLocal", now.truncatedTo(ChronoUnit.SECONDS).format(STAMP)),
                        "schoolSummary", map("count", p.get("schoolClosings"))),
                "links", map("weatherAlertsLink", "{base}/clima/alertas?lugar=" + p.get("placeId"),
                        "schoolClosingsLink", "{base}/clima/cierres-escolares"));
    }

    /** WeatherWidgetForecast for the place nearest to lat,lng. */
    Map<String, Object> widget(double lat, double lng) {
        Map<String, Object> p = nearest(lat, lng);
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of((String) p.get("timezone")));
        int[] hl = highLow(p, 0);
        long t = tempAt(hl, now.getHour());
        String code = codeAt(p, 0, now.getHour());
        String phrase = phrase(code);
        List<Object> hourly = new ArrayList<>();
        ZonedDateTime h = now.truncatedTo(ChronoUnit.HOURS);
        for (int k = 1; k <= 12; k++) {
            ZonedDateTime at = h.plusHours(k);
            int day = (int) ChronoUnit.DAYS.between(now.toLocalDate(), at.toLocalDate());
            long tf = tempAt(highLow(p, day), at.getHour());
            hourly.add(map("time", at.format(DateTimeFormatter.ofPattern("h a", Locale.US)), "temperatureImperial", tf, "temperatureMetric", c(tf),
                    "iconUrl", icon(codeAt(p, day, at.getHour()), "light")));
        }
        long alerts = ((Number) p.get("alerts")).longValue();
        return map(
                "cityInfo", map("name", p.get("name"), "displayName", p.get("name") + ", " + p.get("state"), "state", p.get("state"), "postalCode", p.get("postalCode")),
                "observation", map("temperatureFahrenheit", t, "temperatureCelsius", c(t), "temperatureImperial", t, "temperatureMetric", c(t),
                        "highTemperatureFahrenheit", (long) hl[0], "highTemperatureCelsius", c(hl[0]),
                        "lowTemperatureFahrenheit", (long) hl[1], "lowTemperatureCelsius", c(hl[1]),
                        "iconUrl", icon(code, "light"), "summary", phrase, "description", phrase),
                "hourly", hourly,
                "severeAlertCount", alerts,
                "severeWeatherCount", alerts);
    }

    private Map<String, Object> hourObservation(Map<String, Object> p, ZonedDateTime at) {
        // Counts calendar days from today in the place's zone, so an hour after local midnight
        // takes the next day's offset and pattern entry.
        int day = (int) ChronoUnit.DAYS.between(ZonedDateTime.now(at.getZone()).toLocalDate(), at.toLocalDate());
        int[] hl = highLow(p, day);
        long tf = tempAt(hl, at.getHour());
        double dew = dewPointF(hl[0], (int) num(p, "humidity"));
        int rh = humidityAt(tf, dew);
        String code = codeAt(p, day, at.getHour());
        // Wind swings 3 mph around the base with the hour, highest at 06:00 and lowest at 18:00.
        long wind = Math.round(num(p, "wind") + 3 * Math.sin(at.getHour() / 24.0 * 2 * Math.PI));
        int windDeg = (int) num(p, "windDir");
        long feels = feelsLike(tf, rh);
        boolean night = isNight(at.getHour());
        Map<String, Object> m = map(
                "temperature", s(tf), "temperatureFahrenheit", s(tf), "temperatureCelsius", s(c(tf)),
                "feelsLike", s(feels), "feelsLikeFahrenheit", s(feels), "feelsLikeCelsius", s(c(feels)),
                "highTemperature", s(hl[0]), "highTemperatureCelsius", s(c(hl[0])), "lowTemperature", s(hl[1]), "lowTemperatureCelsius", s(c(hl[1])),
                "highTempFahrenheit", s(hl[0]), "highTempCelsius", s(c(hl[0])), "lowTempFahrenheit", s(hl[1]), "lowTempCelsius", s(c(hl[1])),
                "weatherPhrase", phrase(code), "sky", phrase(code), "skyText", phrase(code),
                "weatherCode", code, "iconCode", code, "icon", code, "dayNight", night ? "n" : "d",
                "windSpeed", s(wind), "windDirection", s(windDeg), "windAngle", s(windDeg), "windDirectionDegrees", (long) windDeg,
                "humidity", s(rh), "precipChance", s(chance(p, day)), "precipitation", s(chance(p, day)),
                "condition", chance(p, day) >= 40 ? precipType(code) : "clear",
                "uvIndex", (long) uvAt(code, at.getHour()), "dewPoint", dew,
                "sunrise", p.get("sunrise"), "sunset", p.get("sunset"),
                "time", time(at));
        return m;
    }

    private Map<String, Object> dayObservation(Map<String, Object> p, ZonedDateTime at, int day) {
        int[] hl = highLow(p, day);
        String code = codeAt(p, day, 14), nightCode = codeAt(p, day, 22);
        int rh = (int) num(p, "humidity");
        double dew = dewPointF(hl[0], rh);
        int nightRh = humidityAt(hl[1], dew);
        int windDeg = (int) num(p, "windDir");
        long wind = Math.round(num(p, "wind"));
        long chance = chance(p, day);
        String dayName = at.getDayOfWeek().getDisplayName(TextStyle.FULL, ES);
        dayName = Character.toUpperCase(dayName.charAt(0)) + dayName.substring(1);
        double age = moonAgeDays(at);
        // Moonrise is 06:00 plus 50.5 minutes per day of moon age, wrapped within a day: age 10
        // gives 14:25, and moonset is 12 h 25 min later.
        ZonedDateTime moonrise = at.truncatedTo(ChronoUnit.DAYS).plusHours(6).plusMinutes(Math.round(age * 50.5) % (24 * 60));
        return map(
                "dayOfWeek", dayName,
                "time", time(at),
                "iconCode", code, "icon", code, "skyText", phrase(code), "weatherPhrase", phrase(code),
                "temperatureMax", s(hl[0]), "temperatureMaxC", s(c(hl[0])), "temperatureMin", s(hl[1]), "temperatureMinC", s(c(hl[1])),
                "dewPoint", dew,
                "windSpeed", s(wind), "windGust", wind + 8, "windDirection", cardinal(windDeg), "windDirectionDegrees", (long) windDeg,
                "humidity", s(rh),
                "precipChanceDay", s(chance), "precipChanceNight", s(Math.max(0, chance - 20)),
                "sunrise", p.get("sunrise"), "sunset", p.get("sunset"),
                "moonrise", moonrise.format(CLOCK), "moonset", moonrise.plusHours(12).plusMinutes(25).format(CLOCK),
                "moonPhase", moonPhase(age),
                "dayPart", map(
                        "day", dayPart(day == 0 ? "Hoy" : dayName, "D", code, hl[0], chance, rh, wind, windDeg, uvAt(code, 12)),
                        "night", dayPart(day == 0 ? "Esta noche" : dayName + " por la noche", "N", nightCode, hl[1], Math.max(0, chance - 20), nightRh, wind, windDeg, 0)));
    }

    private Map<String, Object> dayPart(String name, String dn, String code, long temp, long chance, int rh, long wind, int windDeg, int uv) {
        String phrase = phrase(code);
        // The rain sentence is added only for a chance of 30 or more.
        String narrative = phrase + ". " + (dn.equals("D") ? "Máxima de " : "Mínima de ") + temp + "F. Vientos del " + cardinal(windDeg)
                + " de " + wind + " mph." + (chance >= 30 ? " Probabilidad de lluvia: " + chance + "%." : "");
        return map("daypartName", name, "dayOrNight", dn, "temperature", temp, "temperatureHeatIndex", s(feelsLike(temp, rh)),
                "temperatureHeatIndexC", s(c(feelsLike(temp, rh))), "temperatureWindChill", s(temp), "temperatureWindChillC", s(c(temp)),
                "narrative", narrative, "precipType", precipType(code), "precipChance", chance, "uvIndex", s(uv), "uvDescription", uvText(uv),
                "relativeHumidity", (long) Math.min(100, rh), "windPhrase", "Vientos del " + cardinal(windDeg) + " de " + wind + " mph",
                "windSpeed", s(wind), "windDirection", (long) windDeg, "windDirectionCardinal", cardinal(windDeg),
                "wxPhraseShort", phrase, "wxPhraseLong", phrase, "cloudCover", chance + 20, "iconCode", Long.parseLong(code),
                "qpf", chance >= 40 ? chance / 100.0 : 0.0, "qpfSnow", 0.0, "snowRange", "");
    }

    // ---- small computations ----

    private int[] highLow(Map<String, Object> p, int day) {
        List<Object> offsets = (List<Object>) p.get("offsets");
        // Offsets repeat over the list, and the low moves by half the offset with integer
        // division: offset 5 turns high 90, low 70 into 95 and 72, and offset -3 turns them into
        // 87 and 69.
        int off = ((Number) offsets.get(Math.floorMod(day, offsets.size()))).intValue();
        return new int[]{(int) num(p, "high") + off, (int) num(p, "low") + off / 2};
    }

    /** Lowest near 5 am, highest near 5 pm. */
    private static long tempAt(int[] hl, int hour) {
        // With high 90 and low 70, hour 5 gives 70, hour 11 gives 80 and hour 17 gives 90.
        double f = 0.5 - 0.5 * Math.cos(2 * Math.PI * (hour - 5) / 24.0);
        return Math.round(hl[1] + (hl[0] - hl[1]) * f);
    }

    private String codeAt(Map<String, Object> p, int day, int hour) {
        List<Object> pattern = (List<Object>) p.get("pattern");
        String code = (String) ((List<Object>) pattern.get(Math.floorMod(day, pattern.size()))).get(0);
        return isNight(hour) ? (String) cond(code).get("night") : code;
    }

    private long chance(Map<String, Object> p, int day) {
        List<Object> pattern = (List<Object>) p.get("pattern");
        return ((Number) ((List<Object>) pattern.get(Math.floorMod(day, pattern.size()))).get(1)).longValue();
    }

    private Map<String, Object> cond(String code) { return (Map<String, Object>) conditions.get(code); }
    private String phrase(String code) { return (String) cond(code).get("phrase"); }
    private String precipType(String code) { return (String) cond(code).get("precipType"); }

    private static boolean isNight(int hour) { return hour < 6 || hour >= 20; }

    private static int uvAt(String code, int hour) {
        if (isNight(hour)) return 0;
        int max = switch (code) { case "32", "34" -> 10; case "30" -> 7; case "26" -> 4; default -> 2; };
        // UV peaks at 13:00 at the code's maximum and falls along a sine to 0 at 06:00 and 20:00:
        // code 30 gives 7 at 13:00 and 2 at 19:00.
        return (int) Math.round(Math.max(0, max * Math.sin(Math.PI * (hour - 6) / 14.0)));
    }

    private static String uvText(int uv) {
        return uv <= 2 ? "Bajo" : uv <= 5 ? "Moderado" : uv <= 7 ? "Alto" : uv <= 10 ? "Muy alto" : "Extremo";
    }

    private static long feelsLike(long tf, int rh) {
        // At 80F or above, adds (rh minus 40) percent of the degrees over 75: 90F at 70% gives 90
        // plus round(4.5), so 95.
        return tf < 80 ? tf : tf + Math.round(Math.max(0, rh - 40) * (tf - 75) / 100.0);
    }

    /** Dew point by the Magnus formula, in degrees Fahrenheit rounded to a tenth. */
    private static double dewPointF(long tf, int rh) {
        double tc = (tf - 32) * 5 / 9.0;
        // Humidity is raised to at least 1 so the logarithm stays finite.
        double g = Math.log(Math.max(1, rh) / 100.0) + 17.62 * tc / (243.12 + tc);
        double dc = 243.12 * g / (17.62 - g);
        return Math.round((dc * 9 / 5 + 32) * 10) / 10.0;
    }

    /** Relative humidity at a temperature for a dew point (inverse Magnus), in percent. */
    private static int humidityAt(long tf, double dewF) {
        double tc = (tf - 32) * 5 / 9.0, dc = (dewF - 32) * 5 / 9.0;
        double rh = 100 * Math.exp(17.62 * dc / (243.12 + dc) - 17.62 * tc / (243.12 + tc));
        return (int) Math.round(Math.max(5, Math.min(100, rh)));
    }

    private static double moonAgeDays(ZonedDateTime at) {
        double days = (at.toInstant().toEpochMilli() - 947182440000L) / 86400000.0; // new moon 2000-01-06 18:14 UTC
        return ((days % 29.530588853) + 29.530588853) % 29.530588853;
    }

    private static String moonPhase(double age) {
        String[] names = {"Luna nueva", "Creciente", "Cuarto creciente", "Gibosa creciente", "Luna llena", "Gibosa menguante", "Cuarto menguante", "Menguante"};
        // Splits the cycle into eighths centred on each phase: age 0 and ages near 29.5 give Luna
        // nueva, and age 14.8 gives Luna llena.
        return names[(int) Math.floor((age / 29.530588853) * 8 + 0.5) % 8];
    }

    private static Map<String, Object> time(ZonedDateTime at) {
        return map("currentTime", at.format(CLOCK), "dateTime", at.format(STAMP), "hour", String.valueOf(at.getHour() % 12 == 0 ? 12 : at.getHour() % 12),
                "amPm", at.getHour() < 12 ? "AM" : "PM", "date", map("value", at.toLocalDate().toString()));
    }

    static String icon(String code, String theme) { return "{base}/images/weather/" + theme + "/" + code + ".png"; }
    /**
     * Rounds to the nearest of 16 points 22.5 degrees apart: 100 gives E, and 350 rounds to 16,
     * which wraps to N.
     */
    private static String cardinal(int deg) { return CARDINALS[Math.floorMod(Math.round(deg / 22.5f), 16)]; }
    private static long c(long f) { return Math.round((f - 32) * 5 / 9.0); }
    private static String s(long v) { return String.valueOf(v); }
    private static double num(Map<String, Object> m, String k) { return ((Number) m.get(k)).doubleValue(); }
}
