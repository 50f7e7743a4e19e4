package app.listener;

/**
 * What the game asks of its platform. Level puts the two paths in front of its save directory
 * paths: the internal files path now, the external storage path before.
 */
public interface GameCallback {

	String getInternalFilesPath();

	String getExternalStoragePath();

	void exitGame();

	void showInterstitial();

	void openMoreGames();

	void openStorePage();

}
