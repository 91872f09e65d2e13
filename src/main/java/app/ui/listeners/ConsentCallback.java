package app.ui.listeners;

/** The callback the terms dialog's cancel and OK listeners hold; it declares nothing. */
public interface ConsentCallback {
}
