/*
 * Stand-in for the data behind the app's backend: farmers, the current season, crop sites, repeat
 * pictures, reports, advice requests, boundary points, uploaded files and the SMS inboxes, held in
 * memory and seeded from stubs/server/data/farmers.json. BackendServer answers the app's calls
 * from it; tests read it through the accessors below.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.imageio.ImageIO;

/**
 * Holds the backend's records in memory as Gson objects, loaded from the seed file by reset, which
 * the constructor runs and which also empties everything received and restarts the shared id
 * counter at 1000. The package-level call maps an endpoint name, query parameters and body to a
 * handler, answering a JsonObject, JsonArray, String, or null for an unknown name, while upload
 * and sendSms record files and SMS messages. Coin totals are recomputed per request from a site's
 * repeats and its longest run of consecutive seven-day weeks. Reset, call, upload, sendSms and the
 * accessors are synchronized, and the JSON accessors give deep copies.
 */
public class Store {

    /** The fields of the app's LoginResponse; every one is answered, "" when the record has none. */
    static final String[] FARMER_FIELDS = {"FarmerID", "FirstName", "LastName", "FatherFirstName",
            "FatherLastName", "Gender", "Age", "EducationID", "CasteID", "Farmer_photographPath", "Country",
            "StateID", "DistrictID", "BlockID", "PanchayathID", "VillageID", "StateName", "DistrictName",
            "BlockName", "Panchayath", "Village", "MainPhoneNumber", "ContactNumber", "LanguageId", "IMEI",
            "ApkVersion", "Username", "Password", "TotalAcres", "Crop", "PromoCode", "AgentID",
            "WeatherStation", "CreatedOn", "ModifiedOn", "IsActive", "IsAdviceEligible", "SeasonCode",
            "SeasonId", "TokenId", "Flag", "Flag1"};
    /** The text fields of the app's SiteInsertResponse. */
    static final String[] SITE_FIELDS = {"SiteId", "FarmerId", "SiteName", "CropId", "CropName", "SowingDate",
            "SeedVarietyId", "SeedVarietyOthers", "TypicalYield", "TypicalYieldUnits", "ExpectedYield",
            "ExpectedYieldUnits", "SoilTypeId", "SoilTypeOthers", "IrrigationTypeId", "DrainageTypeId",
            "SoilFertilityTypeId", "ErosionTypeId", "Latitude", "Longitude", "CreatedOn", "ModifiedOn",
            "InitialImagePath", "IsInitialImageRetaken", "InitialImageRetakenOn", "IsActive", "IsApproved",
            "DueDate", "ApproveComment", "ApproverId", "ApprovedOn", "Direction", "SeasonCode"};
    // Coins: a site earns SITE_COINS when enrolled and REPEAT_COINS per repeat picture; every run of
    // 4, 8 and 12 consecutive weeks with a repeat picture earns its week bonus.
    static final int SITE_COINS = 10, REPEAT_COINS = 5, WEEK4_BONUS = 10, WEEK8_BONUS = 25, WEEK12_BONUS = 50;

    static final Gson GSON = new Gson();

    private final File seedFile;
    private JsonObject season;
    private final List<String> adviceVillages = new ArrayList<>();
    private final List<JsonObject> farmers = new ArrayList<>(), sites = new ArrayList<>(),
            repeats = new ArrayList<>(), reports = new ArrayList<>(), advice = new ArrayList<>(),
            problemPictures = new ArrayList<>(), boundaryPoints = new ArrayList<>(),
            metadataReports = new ArrayList<>(), notifications = new ArrayList<>(),
            adviceReadStatus = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, List<String>> inboxes = new HashMap<>();
    private int nextId;

    Store(File seedFile) {
        this.seedFile = seedFile;
        reset();
    }

    /** Forgets everything received and reloads the seed file. */
    public synchronized void reset() {
        JsonObject seed;
        try (Reader in = new InputStreamReader(Files.newInputStream(seedFile.toPath()), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(in, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + seedFile, e);
        }
        season = seed.getAsJsonObject("Season");
        adviceVillages.clear();
        for (JsonElement v : seed.getAsJsonArray("AdviceVillages")) adviceVillages.add(v.getAsString());
        load(farmers, seed, "Farmers");
        load(sites, seed, "Sites");
        load(repeats, seed, "Repeats");
        load(reports, seed, "Reports");
        load(notifications, seed, "Notifications");
        for (List<JsonObject> l : Arrays.asList(advice, problemPictures, boundaryPoints, metadataReports, adviceReadStatus)) {
            l.clear();
        }
        files.clear();
        inboxes.clear();
        nextId = 1000;
        // The pictures the seeded farmers and sites uploaded before: one plain colour each.
        for (JsonObject f : farmers) {
            if (!str(f, "Farmer_photographPath").isEmpty()) files.put(str(f, "Farmer_photographPath"), placeholder(new Color(0x1565C0)));
        }
        for (JsonObject s : sites) files.put(str(s, "InitialImagePath"), placeholder(new Color(0x2E7D32)));
    }

    private static void load(List<JsonObject> into, JsonObject seed, String name) {
        into.clear();
        for (JsonElement e : seed.getAsJsonArray(name)) into.add(e.getAsJsonObject());
    }

    private static byte[] placeholder(Color color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- accessors for tests (copies) ----

    public synchronized JsonObject season() { return season.deepCopy(); }
    public synchronized JsonObject farmer(String farmerId) { JsonObject f = findFarmer(farmerId); return f == null ? null : f.deepCopy(); }
    public synchronized List<JsonObject> sites() { return copy(sites); }
    public synchronized List<JsonObject> repeats() { return copy(repeats); }
    public synchronized List<JsonObject> reports() { return copy(reports); }
    public synchronized List<JsonObject> advice() { return copy(advice); }
    public synchronized List<JsonObject> problemPictures() { return copy(problemPictures); }
    public synchronized List<JsonObject> boundaryPoints() { return copy(boundaryPoints); }
    public synchronized List<JsonObject> metadataReports() { return copy(metadataReports); }
    public synchronized List<JsonObject> adviceReadStatus() { return copy(adviceReadStatus); }
    public synchronized List<String> fileNames() { return new ArrayList<>(files.keySet()); }
    public synchronized byte[] file(String name) { return files.get(name); }
    public synchronized List<String> inbox(String phone) {
        List<String> l = inboxes.get(phone);
        return l == null ? new ArrayList<String>() : new ArrayList<>(l);
    }
    /** The code of the last SMS sent to the phone, null when none was. */
    public synchronized String lastCode(String phone) {
        List<String> l = inboxes.get(phone);
        return l == null || l.isEmpty() ? null : l.get(l.size() - 1).split(" ")[0];
    }

    private static List<JsonObject> copy(List<JsonObject> l) {
        List<JsonObject> c = new ArrayList<>();
        for (JsonObject o : l) c.add(o.deepCopy());
        return c;
    }

    // ---- the endpoints (q: query parameters, body: the JSON body or null) ----

    synchronized Object call(String endpoint, Map<String, String> q, JsonObject body) {
        switch (endpoint) {
            case "AppLoginByPhoneNumber": return login(q.get("MainPhoneNumber"));
            case "GetFarmerDetailsByUniqueId": {
                JsonObject f = findFarmer(q.get("FarmerID"));
                return f == null ? null : farmerAnswer(f);
            }
            case "UpdateFarmerDetails": return updateFarmer(body);
            case "GetCurrentSeason": return season.deepCopy();
            case "UpdateSeasonCode": return setFarmer(q.get("FarmerId"), "SeasonCode", q.get("SeasonCode"), "SeasonId", q.get("SeasonId"));
            case "UpdateTokenId": return setFarmer(q.get("FarmerId"), "TokenId", q.get("TokenId"));
            case "UpdateAPKVersionByFarmerId": return setFarmer(q.get("FarmerID"), "ApkVersion", q.get("APKVersion"));
            case "GetAdviceEligibilityForVillage": return status(adviceVillages.contains(trim(q.get("VillageID"))));
            case "GetInsurancedetailsByFarmerId": {
                JsonObject f = findFarmer(q.get("FarmerId")), r = new JsonObject();
                r.addProperty("InsuranceId", f != null && f.has("InsuranceId") ? f.get("InsuranceId").getAsInt() : 0);
                return r;
            }
            case "GetNotificationDetails": return GSON.toJsonTree(ofFarmer(notifications, q.get("FarmerId"), q.get("SeasonCode")));
            case "InsertMetaDataDetails": metadataReports.add(body); return body;
            case "CheckFarmerFileExist": {
                boolean found = false;
                for (String name : files.keySet()) found |= name.startsWith(trim(q.get("FarmerID")) + "_sign");
                return status(found);
            }
            case "GetAllCropSitesByFarmerId": return sitesOf(q.get("FarmerID"), q.get("SeasonCode"));
            case "CheckSiteExist": return status(siteNamed(q.get("FarmerID"), q.get("SiteName")) != null);
            case "InsertCropSites": return insertSite(body);
            case "GetRepeatImagesCountBySiteId": return String.valueOf(repeatsOf(q.get("SiteId"), q.get("SeasonCode")).size());
            case "InsertRepeatPicture": return insertRepeat(body);
            case "InsertReports": return insertReport(body);
            case "InsertProblemImageAdviceDetails": return answer("ImageAdviceId", add(advice, body, "ImageAdviceId"));
            case "InsertProblemPictureDetails": return answer("ProblemImageId", add(problemPictures, body, "ProblemImageId"));
            case "CheckBoundaryPointsExist": {
                boolean found = false;
                for (JsonObject p : boundaryPoints) {
                    found |= trim(str(p, "FarmerId")).equals(trim(q.get("FarmerID")))
                            && trim(str(p, "SiteId")).equals(trim(q.get("SiteId"))) && inSeason(p, q.get("SeasonCode"));
                }
                return status(found);
            }
            case "InsertBoundaryDetails": {
                add(boundaryPoints, body, "BoundaryId");
                return body;
            }
            case "UpdateAdviceReadStatus": {
                JsonObject r = new JsonObject();
                r.addProperty("ImageId", q.get("ImageId"));
                r.addProperty("ImageType", q.get("ImageType"));
                adviceReadStatus.add(r);
                return "true";
            }
            case "GetMissingImages": return missingImages(q.get("FarmerID"), q.get("SeasonCode"));
            case "GetLeaderBoard": return leaderBoard(q.get("SeasonCode"));
            case "GetFarmerCoins": {
                JsonArray list = new JsonArray();
                for (JsonObject s : ofFarmer(sites, q.get("FarmerID"), q.get("SeasonCode"))) {
                    // With a SiteId, only that site's coins (the app's consecutive-week screen).
                    if (!q.containsKey("SiteId") || str(s, "SiteId").equals(trim(q.get("SiteId")))) list.add(coins(s));
                }
                return list;
            }
            default: return null;
        }
    }

    private JsonObject login(String phone) {
        JsonObject r = new JsonObject();
        JsonObject f = null;
        for (JsonObject c : farmers) if (str(c, "MainPhoneNumber").equals(trim(phone))) f = c;
        r.addProperty("Error", f == null ? "No Farmers Found" : "");
        r.addProperty("FarmerID", f == null ? "0" : str(f, "FarmerID"));
        r.addProperty("SeasonCode", f == null ? "" : str(f, "SeasonCode"));
        return r;
    }

    private static JsonObject farmerAnswer(JsonObject f) {
        JsonObject r = new JsonObject();
        for (String k : FARMER_FIELDS) r.addProperty(k, str(f, k));
        return r;
    }

    private JsonObject updateFarmer(JsonObject body) {
        JsonObject f = findFarmer(str(body, "FarmerID"));
        if (f == null) {
            JsonObject r = new JsonObject();
            r.addProperty("FarmerID", "0");
            return r;
        }
        for (String k : new String[]{"FirstName", "LastName", "FatherFirstName", "FatherLastName", "TokenId", "ApkVersion"}) {
            if (body.has(k)) f.addProperty(k, str(body, k));
        }
        f.addProperty("ModifiedOn", now());
        return farmerAnswer(f);
    }

    /** Sets the given key/value pairs on the farmer; answers "true", or "false" for an unknown farmer. */
    private String setFarmer(String farmerId, String... keyValues) {
        JsonObject f = findFarmer(farmerId);
        if (f == null) return "false";
        for (int i = 0; i < keyValues.length; i += 2) f.addProperty(keyValues[i], keyValues[i + 1]);
        return "true";
    }

    private JsonArray sitesOf(String farmerId, String seasonCode) {
        JsonArray list = new JsonArray();
        for (JsonObject s : ofFarmer(sites, farmerId, seasonCode)) list.add(siteAnswer(s));
        if (list.size() == 0) {
            // The app reads a first site with SiteId "0" as "no sites".
            JsonObject none = new JsonObject();
            none.addProperty("SiteId", "0");
            list.add(none);
        }
        return list;
    }

    /** The records (sites, notifications) of the farmer in the season. */
    private static List<JsonObject> ofFarmer(List<JsonObject> records, String farmerId, String seasonCode) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : records) {
            if (trim(str(s, "FarmerId")).equals(trim(farmerId)) && inSeason(s, seasonCode)) l.add(s);
        }
        return l;
    }

    private JsonObject siteAnswer(JsonObject s) {
        JsonObject r = s.deepCopy();
        for (String k : SITE_FIELDS) r.addProperty(k, str(s, k));
        JsonObject c = coins(s);
        r.addProperty("TotalCount", Integer.parseInt(c.get("RepeatCoins").getAsString())
                + Integer.parseInt(c.get("SiteCoins").getAsString()) + Integer.parseInt(c.get("WeekBonus").getAsString()));
        return r;
    }

    private JsonObject siteNamed(String farmerId, String name) {
        for (JsonObject s : ofFarmer(sites, farmerId, str(season, "SeasonCode"))) {
            if (str(s, "SiteName").trim().equalsIgnoreCase(trim(name))) return s;
        }
        return null;
    }

    private JsonObject findSite(String siteId) {
        for (JsonObject s : sites) if (str(s, "SiteId").equals(trim(siteId))) return s;
        return null;
    }

    private JsonObject insertSite(JsonObject body) {
        String error = findFarmer(str(body, "FarmerId")) == null ? "Farmer not found"
                : siteNamed(str(body, "FarmerId"), str(body, "SiteName")) != null ? "Site name already exists" : null;
        if (error != null) {
            JsonObject r = new JsonObject();
            r.addProperty("SiteId", "0");
            r.addProperty("Error", error);
            return r;
        }
        JsonObject s = body.deepCopy();
        String id = String.valueOf(nextId++);
        String farmerId = trim(str(body, "FarmerId")), cropId = trim(str(body, "CropId"));
        s.addProperty("SiteId", id);
        s.addProperty("FarmerId", farmerId);
        s.addProperty("CropId", cropId);
        s.addProperty("InitialImagePath", farmerId + "_" + cropId + "_" + id + "_initial.JPG");
        s.addProperty("DueDate", usDate(str(body, "DueDate")));
        sites.add(s);
        JsonObject r = siteAnswer(s);
        // The app renames the picture at the path it sent and uploads it under the stored name.
        r.addProperty("InitialImagePath", str(body, "InitialImagePath"));
        return r;
    }

    private List<JsonObject> repeatsOf(String siteId, String seasonCode) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : repeats) if (str(r, "SiteId").trim().equals(trim(siteId)) && inSeason(r, seasonCode)) l.add(r);
        return l;
    }

    private JsonObject insertRepeat(JsonObject body) {
        JsonObject site = findSite(str(body, "SiteId"));
        JsonObject r = new JsonObject();
        if (site == null || !str(site, "FarmerId").equals(trim(str(body, "FarmerId")))) {
            r.addProperty("RepeatId", "0");
            r.addProperty("Error", "Site not found");
            return r;
        }
        r.addProperty("RepeatId", add(repeats, body, "RepeatId"));
        if (!str(body, "NextDueOn").isEmpty()) site.addProperty("DueDate", usDate(str(body, "NextDueOn")));
        return r;
    }

    private JsonObject insertReport(JsonObject body) {
        boolean known = false;
        for (JsonObject r : repeats) known |= str(r, "RepeatId").equals(trim(str(body, "RepeatId")));
        if (!known) {
            JsonObject r = answer("UniqueId", "0");
            r.addProperty("Error", "Repeat not found");
            return r;
        }
        return answer("UniqueId", add(reports, body, "ReportId"));
    }

    private JsonArray missingImages(String farmerId, String seasonCode) {
        JsonArray list = new JsonArray();
        for (JsonObject report : reports) {
            if (!trim(str(report, "FarmerId")).equals(trim(farmerId)) || !inSeason(report, seasonCode)) continue;
            boolean arrived = false;
            // Report pictures arrive as <Farmer>_<Crop>_<Site>_<ReportId>_repeat.JPG (or _damage.JPG).
            for (String name : files.keySet()) {
                String[] p = name.split("_");
                arrived |= p.length == 5 && p[3].equals(str(report, "ReportId"))
                        && (p[4].startsWith("repeat.") || p[4].startsWith("damage."));
            }
            if (arrived) continue;
            JsonObject site = findSite(str(report, "SiteId"));
            JsonObject m = new JsonObject();
            m.addProperty("SiteId", trim(str(report, "SiteId")));
            m.addProperty("SiteName", site == null ? "" : str(site, "SiteName"));
            m.addProperty("RepeatId", str(report, "RepeatId"));
            m.addProperty("ReportId", str(report, "ReportId"));
            m.addProperty("CropId", site == null ? "" : str(site, "CropId"));
            list.add(m);
        }
        return list;
    }

    /** The coin summary of one site (the fields of the app's ConsecutiveWeekList). */
    private JsonObject coins(JsonObject site) {
        List<JsonObject> siteRepeats = repeatsOf(str(site, "SiteId"), str(site, "SeasonCode"));
        TreeSet<Long> weeks = new TreeSet<>();
        for (JsonObject r : siteRepeats) {
            String created = str(r, "CreatedOn");
            if (created.length() >= 10) weeks.add(LocalDate.parse(created.substring(0, 10)).toEpochDay() / 7);
        }
        int longest = 0, run = 0;
        Long previous = null;
        for (Long w : weeks) {
            run = previous != null && w == previous + 1 ? run + 1 : 1;
            longest = Math.max(longest, run);
            previous = w;
        }
        int week4 = longest / 4, week8 = longest / 8, week12 = longest / 12;
        JsonObject c = new JsonObject();
        c.addProperty("SiteId", str(site, "SiteId"));
        c.addProperty("SiteName", str(site, "SiteName"));
        c.addProperty("SiteCoins", String.valueOf(SITE_COINS));
        c.addProperty("RepeatCoins", String.valueOf(REPEAT_COINS * siteRepeats.size()));
        c.addProperty("WeekBonus", String.valueOf(WEEK4_BONUS * week4 + WEEK8_BONUS * week8 + WEEK12_BONUS * week12));
        c.addProperty("CountofConsectiveWeek4", String.valueOf(week4));
        c.addProperty("CountofConsectiveWeek8", String.valueOf(week8));
        c.addProperty("CountofConsectiveWeek12", String.valueOf(week12));
        return c;
    }

    /** Farmers ranked by their coins: the seeded ones plus what their sites earned this season. */
    private JsonArray leaderBoard(String seasonCode) {
        List<JsonObject> board = new ArrayList<>();
        for (JsonObject f : farmers) {
            int total = f.has("Coins") ? f.get("Coins").getAsInt() : 0;
            for (JsonObject s : ofFarmer(sites, str(f, "FarmerID"), seasonCode)) total += siteAnswer(s).get("TotalCount").getAsInt();
            JsonObject e = new JsonObject();
            e.addProperty("FarmerID", str(f, "FarmerID"));
            e.addProperty("FirstName", str(f, "FirstName"));
            e.addProperty("TotalCoins", String.valueOf(total));
            board.add(e);
        }
        Collections.sort(board, (a, b) -> b.get("TotalCoins").getAsInt() - a.get("TotalCoins").getAsInt());
        JsonArray list = new JsonArray();
        for (int i = 0; i < board.size(); i++) {
            JsonObject e = board.get(i);
            // Equal totals share the rank of the first of them.
            boolean tie = i > 0 && e.get("TotalCoins").getAsInt() == board.get(i - 1).get("TotalCoins").getAsInt();
            e.addProperty("FarmerRank", tie ? board.get(i - 1).get("FarmerRank").getAsString() : String.valueOf(i + 1));
            list.add(e);
        }
        return list;
    }

    /** Keeps an uploaded file under its name; the name tells what it belongs to. */
    synchronized void upload(String name, byte[] content) {
        files.put(name, content);
        for (JsonObject s : sites) {
            // A rejected site's initial picture uploaded again is the retake.
            if (str(s, "InitialImagePath").equals(name) && str(s, "IsApproved").equals("-1")) {
                s.addProperty("IsInitialImageRetaken", "1");
                s.addProperty("InitialImageRetakenOn", now());
                s.addProperty("IsApproved", "0");
            }
        }
        if (name.endsWith("_profile.JPG")) {
            JsonObject f = findFarmer(name.substring(0, name.indexOf('_')));
            if (f != null) f.addProperty("Farmer_photographPath", name);
        }
    }

    /** The SMS gateway: delivers the code message to the phone's inbox and answers the message id. */
    synchronized String sendSms(String phone, String code, String template) {
        List<String> inbox = inboxes.get(phone);
        if (inbox == null) inboxes.put(phone, inbox = new ArrayList<>());
        inbox.add(code + " is your verification code (" + template + ")");
        return phone + "-" + (nextId++);
    }

    // ---- helpers ----

    private JsonObject findFarmer(String farmerId) {
        for (JsonObject f : farmers) if (str(f, "FarmerID").equals(trim(farmerId))) return f;
        return null;
    }

    /** Stores a copy of the body under a new id and answers the id. */
    private String add(List<JsonObject> list, JsonObject body, String idName) {
        String id = String.valueOf(nextId++);
        body.addProperty(idName, id);
        list.add(body.deepCopy());
        return id;
    }

    private static JsonObject answer(String name, String value) {
        JsonObject r = new JsonObject();
        r.addProperty(name, value);
        return r;
    }

    private static JsonObject status(boolean yes) {
        JsonObject r = new JsonObject();
        r.addProperty("ResultStatus", yes ? 1 : 0);
        return r;
    }

    /** No season, or "-1", means any season. */
    private static boolean inSeason(JsonObject o, String seasonCode) {
        return seasonCode == null || seasonCode.trim().isEmpty() || seasonCode.trim().equals("-1")
                || str(o, "SeasonCode").trim().equals(seasonCode.trim());
    }

    /** yyyy-MM-dd... as MM/dd/yyyy, the form the app reads due dates in. */
    private static String usDate(String date) {
        return date.matches("\\d{4}-\\d\\d-\\d\\d.*")
                ? date.substring(5, 7) + "/" + date.substring(8, 10) + "/" + date.substring(0, 4) : date;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
