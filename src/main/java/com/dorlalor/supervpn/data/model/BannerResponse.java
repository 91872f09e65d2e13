/*
 * Wraps a banner reply: Gson fills result from "result" and the Banner itself from "message", and
 * equals and hashCode compare both fields.
 */
package com.dorlalor.supervpn.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class BannerResponse {

    @SerializedName("result")
    private final int result;

    @SerializedName("message")
    private final Banner message;

    /**
     * The constructor
     *
     * @param result the result
     * @param message the result message
     */
    public BannerResponse(int result, Banner message) {
        this.result = result;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when the int result and the banner both match. The banner comparison goes through
        // Objects.equals to Banner.equals, so two null banners also match.
        if (this != obj) {
                    if (!(obj instanceof BannerResponse)) {
                            return false;
                    }
            BannerResponse bannerResponse = (BannerResponse) obj;
            if (this.result != bannerResponse.result || !Objects.equals(this.message, bannerResponse.message)) {
                                    return false;
                            }
        }
                    return true;
            }

    public final Banner getMessage() {
        return this.message;
    }

    public final int getResult() {
        return this.result;
    }

    @Override
    public int hashCode() {
        // With result 1 and a null message the hash is 1*31 + 0 = 31; a non-null banner adds its
        // own hash.
        int resultHash = this.result * 31;
        Banner banner = this.message;
        return resultHash + (banner != null ? banner.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BannerResponse(result=");
        builder.append(this.result);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(")");
        return builder.toString();
    }
}
