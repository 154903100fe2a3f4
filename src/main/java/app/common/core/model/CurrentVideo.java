package app.common.core.model;

import com.solnedor.videos.Util.ApiKeys;

import org.json.JSONObject;

/**
 * The app's details and settings as the server keeps them (ApiKeys.currentVideo): name, logo, version,
 * author, contact, email, website, the HTML description and the HTML privacy policy, and the ad gates of
 * the detail screen's play and like buttons, and the downloads' watermark.
 */
public class CurrentVideo {
    /**
     * Every getter reads this object. optString gives "" for a missing key, so no getter returns
     * null.
     */
    private final JSONObject details;
    private boolean playing;
    private boolean ready;

    public CurrentVideo(JSONObject details) {
        this.details = details;
    }

    public String getName() {
        return details.optString("app_name");
    }

    public String getImage() {
        return details.optString("app_logo");
    }

    public String getVersion() {
        return details.optString("app_version");
    }

    public String getAuthor() {
        return details.optString("app_author");
    }

    public String getContact() {
        return details.optString("app_contact");
    }

    public String getEmail() {
        return details.optString("app_email");
    }

    public String getWebsite() {
        return details.optString("app_website");
    }

    public String getDescription() {
        return details.optString("app_description");
    }

    public String getPrivacyPolicy() {
        return details.optString("app_privacy_policy");
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isReady() {
        return ready;
    }

    /** Whether downloaded videos get the app's watermark ("watermark_on_off"). */
    public boolean isWatermarkEnabled() {
        // Only the exact text "true" turns the watermark on. "1", "TRUE" or a missing key leave it
        // off.
        return details.optString("watermark_on_off").equals("true");
    }

    /** The watermark picture, among the server's files. */
    public String getWatermarkUrl() {
        // A missing watermark_image leaves just the base URL.
        return ApiKeys.imageBaseUrl + details.optString("watermark_image");
    }

    /** The reward rate: getPointValue() points are worth getMoneyValue() in getCurrency(). */
    public String getPointValue() {
        // The rate stays text as the server sent it, and parsing is up to the caller. For example,
        // "100" points worth "1" makes 250 points worth 2.5 in the currency.
        return details.optString("redeem_points");
    }

    public String getMoneyValue() {
        return details.optString("redeem_money");
    }

    public String getCurrency() {
        return details.optString("redeem_currency");
    }
}
