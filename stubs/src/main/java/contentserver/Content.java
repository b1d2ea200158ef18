// Content stand-in server: the news content store (items, feeds with paging, sections, search, content by id, watch page, schedule, SMIL).
package contentserver;

import java.text.Normalizer;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Answers the news-side requests from the JSON files under content/. Item JSON names are listed in content-notes.md. */
@SuppressWarnings("unchecked")
final class Content {
    static final String SCHEME = "noticias";
    private static final ZoneId NEWSROOM_ZONE = ZoneId.of("America/Chicago");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    private final Map<String, Object> sections;
    private final List<Map<String, Object>> items;
    private final Map<String, Object> feeds;
    private final Map<String, Object> watch;

    Content(Map<String, Object> itemsFile, Map<String, Object> feedsFile, Map<String, Object> watchFile) {
        this.sections = (Map<String, Object>) itemsFile.get("sections");
        this.items = (List<Map<String, Object>>) (List<?>) itemsFile.get("items");
        this.feeds = feedsFile;
        this.watch = watchFile;
    }

    // ---- items ----

    Map<String, Object> rawItem(String id) {
        for (Map<String, Object> it : items) if (id.equals(it.get("id"))) return it;
        return null;
    }

    /** The served form of an item: server-only keys (leading _) expanded into dates, urls, images, slides, lead video. */
    Map<String, Object> complete(Map<String, Object> raw, ZonedDateTime now) {
        Map<String, Object> m = new LinkedHashMap<>();
        raw.forEach((k, v) -> { if (!k.startsWith("_")) m.put(k, v); });
        String id = (String) raw.get("id");
        String type = (String) raw.get("type");
        String slug = (String) raw.get("sectionSlug");
        String sectionName = slug == null ? "" : String.valueOf(sections.get(slug));
        m.putIfAbsent("contentId", id);
        m.putIfAbsent("networkObjectId", id);
        m.put("section", sectionName);
        m.put("sectionName", sectionName);
        m.put("eyebrow", map("text", sectionName, "uri", SCHEME + "://term/" + slug));
        String path = "/" + slug + "/" + slugify((String) raw.get("title")) + "-" + id;
        m.put("path", path);
        m.put("url", "{base}" + path);
        m.put("shareUrl", "{base}" + path);
        m.put("permalink", "{base}" + path);
        m.put("link", SCHEME + "://content/" + id);
        long minutes = ((Number) raw.getOrDefault("_minutesAgo", 0L)).longValue();
        Map<String, Object> date = dateOf(now.minusMinutes(minutes), minutes);
        m.put("date", date);
        m.put("publishedDate", date);
        m.put("modifiedDate", date);
        m.put("featuredImage", image("content/" + id, (String) raw.get("title")));
        Map<String, Object> attrs = map("externalLink", false, "openInApp", true, "isLiveStream", Boolean.TRUE.equals(raw.get("isLiveStream")), "isButton", false);
        if (raw.get("attributes") instanceof Map) attrs.putAll((Map<String, Object>) raw.get("attributes"));
        m.put("attributes", attrs);
        if ("video".equals(type)) {
            long ms = ((Number) raw.getOrDefault("duration", 0L)).longValue();
            m.put("duration", ms);
            m.put("durationInMs", ms);
            m.put("smilUrl", "{base}/apps/mobile/v12/smil/" + id);
            m.put("videoUrl", "{base}/media/" + id + ".mp4");
            m.put("videoSource", "{base}/media/" + id + ".mp4");
            m.put("assetId", "asset-" + id);
            m.put("mpxId", id);
            m.put("siteSectionId", "app_android_" + slug);
            m.put("sectionPath", "/" + slug);
            m.put("noPreroll", false);
            m.put("sensitiveContent", "no");
            m.putIfAbsent("isLiveStream", false);
            m.putIfAbsent("isLive", false);
        }
        if (raw.get("_slides") instanceof List) {
            List<Object> slides = new ArrayList<>();
            int n = 0;
            for (Object caption : (List<Object>) raw.get("_slides")) {
                n++;
                String img = "{base}/images/content/" + id + "-" + n + ".png";
                slides.add(map("id", Long.parseLong(id) * 100 + n, "caption", caption, "type", "image",
                        "thumbnail_url", img, "credit", "Noticias Locales", "url", img));
            }
            m.put("slides", slides);
        }
        if (raw.get("_leadVideo") != null) {
            Map<String, Object> v = rawItem((String) raw.get("_leadVideo"));
            if (v != null) m.put("leadVideo", complete(v, now));
        }
        if (raw.get("_target") != null) {
            String target = (String) raw.get("_target");
            m.put("uri", SCHEME + "://content/" + target);
            m.put("tagUri", SCHEME + "://content/" + target);
            m.put("link", SCHEME + "://content/" + target);
        }
        return m;
    }

    static Map<String, Object> image(String name, String caption) {
        String url = "{base}/images/" + name + ".png";
        return map("url", url, "smallUrl", "{base}/images/" + name + "-small.png", "largeUrl", "{base}/images/" + name + "-large.png",
                "credit", "Noticias Locales", "caption", caption, "width", 1280L, "height", 720L);
    }

    static Map<String, Object> dateOf(ZonedDateTime when, long minutesAgo) {
        String text;
        if (minutesAgo < 1) text = "ahora";
        else if (minutesAgo < 60) text = "hace " + minutesAgo + (minutesAgo == 1 ? " minuto" : " minutos");
        else if (minutesAgo < 24 * 60) { long h = minutesAgo / 60; text = "hace " + h + (h == 1 ? " hora" : " horas"); }
        else { long d = minutesAgo / (24 * 60); text = "hace " + d + (d == 1 ? " día" : " días"); }
        return map("value", when.truncatedTo(ChronoUnit.SECONDS).format(ISO), "text", text);
    }

    private List<Map<String, Object>> visibleOfTypes(List<Object> types) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> it : items) {
            if (Boolean.TRUE.equals(it.get("_hidden"))) continue;
            if (types == null || types.contains(it.get("type"))) out.add(it);
        }
        out.sort(Comparator.comparingLong(it -> ((Number) it.getOrDefault("_minutesAgo", 0L)).longValue()));
        return out;
    }

    // ---- feeds ----

    boolean hasFeed(String name) { return feeds.get(name) instanceof Map; }

    /** One page of a named feed from feeds.json: either its listed entries or its item types, newest first. */
    Map<String, Object> feed(String name, int page, String pathForNext, String extraQuery) {
        Map<String, Object> spec = (Map<String, Object>) feeds.get(name);
        ZonedDateTime now = ZonedDateTime.now(NEWSROOM_ZONE);
        List<Object> all = new ArrayList<>();
        if (spec.get("entries") instanceof List) {
            for (Object e : (List<Object>) spec.get("entries")) {
                if (e instanceof String) {
                    Map<String, Object> raw = rawItem((String) e);
                    if (raw != null) all.add(complete(raw, now));
                } else {
                    all.add(module((Map<String, Object>) e, now));
                }
            }
        } else {
            for (Map<String, Object> raw : visibleOfTypes((List<Object>) spec.get("types"))) all.add(complete(raw, now));
        }
        Map<String, Object> meta = meta((long) Math.abs(name.hashCode() % 100000), (String) spec.get("name"), name, "feed",
                SCHEME + "://feed/" + name, "/" + name);
        return paged(name, meta, all, page, ((Number) spec.get("pageSize")).intValue(), pathForNext, extraQuery);
    }

    private Map<String, Object> module(Map<String, Object> spec, ZonedDateTime now) {
        Map<String, Object> m = new LinkedHashMap<>();
        spec.forEach((k, v) -> { if (!k.equals("itemIds")) m.put(k, v); });
        if (spec.get("itemIds") instanceof List) {
            List<Object> inner = new ArrayList<>();
            for (Object id : (List<Object>) spec.get("itemIds")) {
                Map<String, Object> raw = rawItem((String) id);
                if (raw != null) inner.add(complete(raw, now));
            }
            m.put("items", inner);
        }
        return m;
    }

    /** Items of one section (the {id} of endpoints.term), newest first; null for an unknown section. */
    Map<String, Object> term(String slug, int page, String pathForNext) {
        if (!sections.containsKey(slug)) return null;
        ZonedDateTime now = ZonedDateTime.now(NEWSROOM_ZONE);
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> raw : visibleOfTypes(List.of("post", "video", "gallery", "linkout")))
            if (slug.equals(raw.get("sectionSlug"))) all.add(complete(raw, now));
        Map<String, Object> meta = meta((long) Math.abs(slug.hashCode() % 100000), (String) sections.get(slug), slug, "term",
                SCHEME + "://term/" + slug, "/" + slug);
        meta.put("section", slug);
        return paged("term", meta, all, page, 6, pathForNext, "");
    }

    /** Items whose title, summary, section or tags contain every word of the query (case and accents ignored). */
    Map<String, Object> search(String query, int page, String pathForNext, String extraQuery) {
        ZonedDateTime now = ZonedDateTime.now(NEWSROOM_ZONE);
        String[] words = fold(query).trim().split("\\s+");
        List<Object> hits = new ArrayList<>();
        for (Map<String, Object> raw : visibleOfTypes(List.of("post", "video", "gallery"))) {
            String hay = fold(raw.get("title") + " " + raw.get("summary") + " " + sections.get(raw.get("sectionSlug")) + " " + raw.get("tags"));
            boolean all = !query.isBlank();
            for (String w : words) if (!hay.contains(w)) { all = false; break; }
            if (all) hits.add(complete(raw, now));
        }
        Map<String, Object> meta = meta(0L, "Resultados para \"" + query + "\"", "search", "search", SCHEME + "://search", "/buscar");
        return paged("search", meta, hits, page, 6, pathForNext, extraQuery);
    }

    /**
     * A feed holding the item with that id (the last path segment counts, so "noticias/1001" finds 1001); a video's
     * feed goes on with the other videos, newest first, which the video page recommends.
     */
    Map<String, Object> contentById(String idOrPath, String state) {
        String id = idOrPath.substring(idOrPath.lastIndexOf('/') + 1);
        Map<String, Object> raw = rawItem(id);
        if (raw == null) return null;
        ZonedDateTime now = ZonedDateTime.now(NEWSROOM_ZONE);
        Map<String, Object> item = complete(raw, now);
        Map<String, Object> meta = meta(Long.parseLong(id), (String) raw.get("title"), id, "content",
                SCHEME + "://content/" + id, (String) item.get("path"));
        meta.put("url", item.get("url"));
        meta.put("section", raw.get("sectionSlug"));
        List<Object> found = new ArrayList<>(List.of(item));
        if ("video".equals(raw.get("type"))) {
            for (Map<String, Object> other : visibleOfTypes(List.of("video"))) if (other != raw) found.add(complete(other, now));
        }
        return paged(state == null || state.isEmpty() ? "content" : state, meta, found, 1, found.size(), "", "");
    }

    /** Resolves a canonical web URL of an item (any host) to its app link. */
    Map<String, Object> deeplink(String url) {
        String path = url.replaceFirst("^[a-z]+://[^/]+", "").replaceFirst("[?#].*$", "");
        ZonedDateTime now = ZonedDateTime.now(NEWSROOM_ZONE);
        for (Map<String, Object> raw : items) {
            Map<String, Object> item = complete(raw, now);
            if (path.equals(item.get("path"))) {
                return map("data", map("kind", raw.get("kind"), "uri", SCHEME + "://content/" + raw.get("id"),
                        "url", item.get("url"), "urlParams", "", "attributes", null));
            }
        }
        return null;
    }

    private static Map<String, Object> meta(long id, String name, String slug, String taxonomy, String uri, String path) {
        return map("id", id, "name", name, "slug", slug, "taxonomy", taxonomy, "networkObjectID", slug, "uri", uri,
                "url", "{base}" + path, "path", path, "context", slug);
    }

    /** The NewsFeed envelope: {context, meta, data: {meta, items, pagination}}; nextKey is relative to the base URL, null on the last page. */
    private static Map<String, Object> paged(String context, Map<String, Object> meta, List<Object> all, int page, int size,
                                             String pathForNext, String extraQuery) {
        int total = all.size();
        int pages = Math.max(1, (total + size - 1) / size);
        int from = Math.min(total, (page - 1) * size);
        int to = Math.min(total, from + size);
        String next = page < pages ? pathForNext + "?" + (extraQuery.isEmpty() ? "" : extraQuery + "&") + "page=" + (page + 1) : null;
        Map<String, Object> pagination = map("page", (long) page, "pageSize", (long) size, "total", (long) total,
                "totalPages", (long) pages, "nextKey", next, "next", next);
        Map<String, Object> data = map("meta", meta, "items", new ArrayList<>(all.subList(from, to)), "pagination", pagination);
        return map("context", context, "meta", meta, "data", data);
    }

    // ---- watch ----

    /** The watch page (WatchData): live video, header, text, where-to-watch and the schedule link. */
    Map<String, Object> watchPage() {
        ZonedDateTime now = ZonedDateTime.now(NEWSROOM_ZONE);
        String liveId = (String) watch.get("liveVideoId");
        Map<String, Object> live = complete(rawItem(liveId), now);
        String scheduleId = ((Map<String, Object>) watch.get("schedules")).keySet().iterator().next();
        List<Object> list = new ArrayList<>();
        list.add(live);
        list.add(map("type", "header", "kind", "header", "title", watch.get("header")));
        list.add(map("type", "text", "kind", "text", "body", watch.get("text")));
        list.add(map("type", "fast-available-on", "kind", "fast-available-on", "items", watch.get("availableOn")));
        list.add(map("type", "schedule", "kind", "schedule", "uri", "{base}/apps/mobile/v12/watch/schedule/" + scheduleId));
        Map<String, Object> meta = meta(0L, (String) watch.get("name"), "watch", "watch", SCHEME + "://tab/watch", "/en-vivo");
        meta.put("url", live.get("smilUrl"));
        return map("context", "watch", "meta", meta, "data", map("meta", meta, "items", list));
    }

    /** ScheduleFeed: the programs laid out in fixed slots from the start of the current slot, 12 hours ahead; null for an unknown id. */
    Map<String, Object> schedule(String id) {
        Object s = ((Map<String, Object>) watch.get("schedules")).get(id);
        if (!(s instanceof Map)) return null;
        Map<String, Object> spec = (Map<String, Object>) s;
        long slot = ((Number) spec.get("slotMinutes")).longValue() * 60;
        List<Object> programs = (List<Object>) spec.get("programs");
        long nowSec = System.currentTimeMillis() / 1000;
        long start = nowSec - nowSec % slot;
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < 12 * 3600 / slot; k++) {
            long st = start + k * slot;
            int p = (int) ((st / slot) % programs.size());
            out.add(map("type", "schedule-item", "id", id + "-" + st, "title", programs.get(p), "start", st, "end", st + slot,
                    "duration", slot, "chapter_sid", st, "chapter_pos", (long) k));
        }
        return map("context", "schedule", "data", map("items", out));
    }

    /** A SMIL document for a video id whose video src is the small media file on this server; null for an unknown id. */
    String smil(String id) {
        Map<String, Object> raw = rawItem(id);
        if (raw == null || !"video".equals(raw.get("type"))) return null;
        String title = xml((String) raw.get("title"));
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<smil xmlns=\"http://www.w3.org/2005/SMIL21/Language\">\n"
                + "  <head><meta name=\"title\" content=\"" + title + "\"/></head>\n"
                + "  <body>\n    <seq>\n"
                + "      <video src=\"{base}/media/" + id + ".mp4\" title=\"" + title + "\" abstract=\"640x360\" type=\"video/mp4\"/>\n"
                + "      <textstream src=\"{base}/media/" + id + ".vtt\" type=\"text/vtt\" lang=\"es\" closedCaptions=\"true\"/>\n"
                + "    </seq>\n  </body>\n</smil>\n";
    }

    /** WebVTT captions for a video: its title, then its summary. */
    String captions(String id) {
        Map<String, Object> raw = rawItem(id);
        if (raw == null || !"video".equals(raw.get("type"))) return null;
        return "WEBVTT\n\n00:00:00.000 --> 00:00:04.000\n" + raw.get("title") + "\n\n00:00:04.000 --> 00:00:08.000\n" + raw.get("summary") + "\n";
    }

    // ---- helpers ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static String fold(String s) {
        return Normalizer.normalize(String.valueOf(s), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    static String slugify(String s) {
        return fold(s).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
