/*
 * Configures the document verification scan screen. Setters store an overlay style and a strings
 * object in the base settings under two keys. createOverlayView reads both back to build the
 * overlay, and the getters below expose the stored texts and icons. The screen is locked to
 * portrait and opens DocumentVerificationActivity.
 */
package com.microblink.uisettings;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;

import com.microblink.activity.DocumentVerificationActivity;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayView;
import com.microblink.fragment.overlay.blinkid.documentverification.DocumentVerificationOverlayStrings;
import com.microblink.fragment.overlay.blinkid.documentverification.DocumentVerificationOverlayView;
import com.microblink.library.R;

public class DocumentVerificationUISettings extends BaseBlinkIdUiSettings {

    /**
     * setOverlayViewStyle and setStrings write these keys; createOverlayView and strings() read
     * them, so each pair must use the same key.
     */
    private static final String STYLE_KEY = UISettings.createKey("DocumentVerificationUISettings", "style");
    private static final String STRINGS_KEY = UISettings.createKey("DocumentVerificationUISettings", "strings");

    /**
     * The bundle may be null; both constructors only hand their argument to the base class.
     */
    public DocumentVerificationUISettings(@Nullable RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    public DocumentVerificationUISettings(@NonNull Intent intent) {
        super(intent);
    }

    @Override
    protected boolean isLockedToPortrait() {
        // Always true, whatever the strings or style hold.
        return true;
    }

    /**
     * When this is never called, createOverlayView passes 0 as the style through getInt's default.
     */
    public void setOverlayViewStyle(@StyleRes int style) {
        putInt(STYLE_KEY, style);
    }

    public void setStrings(@NonNull DocumentVerificationOverlayStrings strings) {
        // Stored as a Parcelable, so every read must cast it back to
        // DocumentVerificationOverlayStrings.
        putParcelable(STRINGS_KEY, strings);
    }

    @Override
    @NonNull
    public Class<?> getTargetActivity() {
        return DocumentVerificationActivity.class;
    }

    @NonNull
    @Override
    protected BlinkIdOverlayView createOverlayView() {
        // A new overlay is built on each call from whatever is stored at that moment: the strings,
        // or null if none were set, and the style, or 0.
        return new DocumentVerificationOverlayView(true, (DocumentVerificationOverlayStrings) getParcelable(STRINGS_KEY), getInt(STYLE_KEY, 0), null);
    }

    /*
     * Texts and icons of each step, for the verification overlay controller. It looks a text up as a
     * string resource, then as a string, then as its default resource. Texts are set as strings
     * (setStrings), so no string resource is kept: each ...ResourceID getter of a text gives 0 or the
     * default it is passed, and each string getter the text set, or null when none was.
     */

    @Nullable
    private DocumentVerificationOverlayStrings strings() {
        // Read anew on every call; the getters call it twice, once for the null check and once for
        // the field, and both reads go to the same stored entry.
        return (DocumentVerificationOverlayStrings) getParcelable(STRINGS_KEY);
    }

    @StringRes
    public int getGlareMessageResourceID() {
        return 0;
    }

    @Nullable
    public String getGlareMessage() {
        // Null both when no strings were set and when the set strings leave this field null.
        return strings() == null ? null : strings().glareMessage;
    }

    /**
     * The torch icons of the scan screens.
     */
    @DrawableRes
    public int getTorchOnIconResourceID() {
        // Fixed drawables; the strings have no torch icon field.
        return R.drawable.mb_lighton;
    }

    @DrawableRes
    public int getTorchOffIconResourceID() {
        return R.drawable.mb_lightoff;
    }

    @StringRes
    public int getFirstSideSplashMessageResourceID(@StringRes int defaultResourceID) {
        // Returns its argument unchanged, so the caller's default always wins.
        return defaultResourceID;
    }

    @Nullable
    public String getFirstSideSplashMessage() {
        return strings() == null ? null : strings().firstSideSplashMessage;
    }

    /**
     * The icon chosen in the strings, or the given one when none was.
     */
    @DrawableRes
    public int getFirstSideSplashIconResourceID(@DrawableRes int defaultResourceID) {
        // A stored icon of 0 counts as unset: with strings holding 0 and a default of
        // R.drawable.x, the result is R.drawable.x; with strings holding a nonzero icon, that icon
        // is returned.
        return strings() == null || strings().firstSideSplashIcon == 0 ? defaultResourceID : strings().firstSideSplashIcon;
    }

    @StringRes
    public int getFirstSideInstructionsResourceID() {
        return 0;
    }

    @Nullable
    public String getFirstSideInstructions() {
        return strings() == null ? null : strings().firstSideInstructions;
    }

    /**
     * 0, which shows no icon, when none was chosen.
     */
    @DrawableRes
    public int getFirstSideInstructionsIconResourceID() {
        // Unlike the splash icons, no default is taken here.
        return strings() == null ? 0 : strings().firstSideInstructionsIcon;
    }

    @StringRes
    public int getFirstSideTitleResourceID() {
        return 0;
    }

    @Nullable
    public String getFirstSideTitle() {
        return strings() == null ? null : strings().firstSideTitle;
    }

    @StringRes
    public int getSecondSideSplashMessageResourceID(@StringRes int defaultResourceID) {
        return defaultResourceID;
    }

    @Nullable
    public String getSecondSideSplashMessage() {
        return strings() == null ? null : strings().secondSideSplashMessage;
    }

    @DrawableRes
    public int getSecondSideSplashIconResourceID(@DrawableRes int defaultResourceID) {
        // Same rule as the first side: 0 or no strings yields the given default.
        return strings() == null || strings().secondSideSplashIcon == 0 ? defaultResourceID : strings().secondSideSplashIcon;
    }

    @StringRes
    public int getSecondSideInstructionsResourceID() {
        return 0;
    }

    @Nullable
    public String getSecondSideInstructions() {
        return strings() == null ? null : strings().secondSideInstructions;
    }

    @DrawableRes
    public int getSecondSideInstructionsIconResourceID() {
        return strings() == null ? 0 : strings().secondSideInstructionsIcon;
    }

    @StringRes
    public int getSecondSideTitleResourceID(@StringRes int defaultResourceID) {
        // Unlike getFirstSideTitleResourceID, which returns 0, this passes its default through.
        return defaultResourceID;
    }

    @Nullable
    public String getSecondSideTitle() {
        return strings() == null ? null : strings().secondSideTitle;
    }
}
