package app.listener;

/**
 * Supplies the title and label strings that Level puts in front of its save directory paths.
 */
public interface GameCallback {

	String getTitle();

	String getLabel();

	void onShow();

	void onHide();

	void onPause();

	void onResume();

}
