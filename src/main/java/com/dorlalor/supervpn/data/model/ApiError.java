package com.dorlalor.supervpn.data.model;

import android.content.Context;

import com.dorlalor.supervpn.R;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * Maps a Throwable to a title resource, a message and a no-internet flag. The value -1 means "no
 * resource set" for both resource fields.
 */
public final class ApiError {

    private String message = "An error occurred";

    private int messageResource = -1;

    private int titleResource = -1;

    private boolean isNoInternet = false;


    /**
     * Converts a Throwable to an ApiError object.
     *
     * @param error The error to convert.
     */
public ApiError(Throwable error) {
        // A null error keeps all defaults: the generic message, the default title, and no-internet
        // set to false.
        if (error == null) {
                    return;
    }

                    // UnknownHostException is a subclass of IOException, so it must be tested
                    // first. Swapping the branches would report it as a plain connection error.
                    if (error instanceof UnknownHostException) {
                            this.isNoInternet = true;
                            this.titleResource = R.string.no_internet_title;
                            this.messageResource = R.string.no_internet_message;
                        } else if (error instanceof IOException) {
            this.messageResource = R.string.connection_error;
        }
                    else {
        String errorMessage = error.getLocalizedMessage();
                    // A null localized message keeps the default text.
                    if (errorMessage != null) {
            this.message = errorMessage;
        }
    }
}

    /**
     * The title for this type of error.
     *
     * @return The resource id of the title.
     */
    public final int getTitle() {
                    // Falls back to the generic error title when no specific title was assigned.
                    return titleResource == -1 ? R.string.error : titleResource;
            }

    public final boolean isNoInternet() {
                    return isNoInternet;
            }

    public final void setNoInternet(boolean isNoInternet) {
            this.isNoInternet = isNoInternet;
        }

    /**
     * The error message which describes this error.
     *
     * @return The error message.
     */
    public final String getMessage(Context context) {
        // The context is only used when a message resource was set. Otherwise the raw text is
        // returned.
        if (messageResource == -1) {
                    return message;
            }
                    String string = context.getString(messageResource);
                    return string;
            }
}
