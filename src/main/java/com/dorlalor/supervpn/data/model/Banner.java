/*
 * Holds one promotional banner as Gson maps it from JSON: each field takes the value under the key
 * named in its @SerializedName. The object is immutable once built and has plain getters. equals,
 * hashCode and toString all cover the same six fields in the same order, so two banners with equal
 * strings act as one key in hash-based collections.
 */
package com.dorlalor.supervpn.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Banner {

    /**
     * Some JSON keys ("btn_yes", "btn_no", "img") differ from the field names. Renaming a field
     * leaves parsing unchanged, but changing an annotation value changes which key is read.
     */
    @SerializedName("title")
    private final String title;

    @SerializedName("text")
    private final String text;

    @SerializedName("btn_yes")
    private final String btnYes;

    @SerializedName("btn_no")
    private final String btnNo;

    @SerializedName("img")
    private final String img;

    @SerializedName("url")
    private final String url;

    /**
     * The constructor
     *
     * @param title the title
     * @param text the text
     * @param btnYes the yes btn text
     * @param btnNo the no btn text
     * @param img the img url
     * @param url the btn url
     */
    public Banner(String title, String text, String btnYes, String btnNo, String img, String url) {
        this.title = title;
        this.text = text;
        this.btnYes = btnYes;
        this.btnNo = btnNo;
        this.img = img;
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once. Otherwise the object must be a Banner and each
        // field must match through Objects.equals, where two nulls count as equal and a null never
        // equals a non-null string.
        if (this != obj) {
                    if (obj instanceof Banner) {
            Banner banner = (Banner) obj;
            if (Objects.equals(this.title, banner.title)) {
                                    if (Objects.equals(this.text, banner.text)) {
                                            if (Objects.equals(this.btnYes, banner.btnYes)) {
                                                    if (Objects.equals(this.btnNo, banner.btnNo)) {
                                                            if (Objects.equals(this.img, banner.img)) {
                                                                    if (Objects.equals(this.url, banner.url)) {
                                                                            return true;
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
        }
                    // Reached when obj is null, is not a Banner, or any one field differs.
                    return false;
            }
                    return true;
            }

    public final String getBtnNo() {
        return this.btnNo;
    }

    public final String getBtnYes() {
        return this.btnYes;
    }

    public final String getImg() {
        return this.img;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int urlHash = 0;
        // Each step adds one field's hash (0 for null) and multiplies by 31, so earlier fields
        // weigh more. With only img set to "a" (hash 97) the result is 97*31 = 3007, with only url
        // "a" it is 97, and all-null gives 0.
        int afterTitle = (title != null ? title.hashCode() : 0) * 31;
        String text = this.text;
        int afterText = (afterTitle + (text != null ? text.hashCode() : 0)) * 31;
        String btnYes = this.btnYes;
        int afterBtnYes = (afterText + (btnYes != null ? btnYes.hashCode() : 0)) * 31;
        String btnNo = this.btnNo;
        int afterBtnNo = (afterBtnYes + (btnNo != null ? btnNo.hashCode() : 0)) * 31;
        String img = this.img;
        int afterImg = (afterBtnNo + (img != null ? img.hashCode() : 0)) * 31;
        String url = this.url;
        if (url != null) {
                    urlHash = url.hashCode();
            }
                    return afterImg + urlHash;
            }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Banner(title=");
        builder.append(this.title);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", btnYes=");
        builder.append(this.btnYes);
        builder.append(", btnNo=");
        builder.append(this.btnNo);
        builder.append(", img=");
        builder.append(this.img);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(")");
        return builder.toString();
    }
}
