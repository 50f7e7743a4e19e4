/*
 * Parses data/level.xml once and writes its challenge lists into the LevelData.Challenge enum
 * constants. `loadLevel` takes the level element at the given zero-based index, keeps SUBLEVEl
 * children whose `type` matches, and turns each COMB text into an ingredient array for the next
 * Challenge constant. LoaderTask runs this on another thread and then notifies the screen that
 * waits on itself.
 */
package app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;

import com.badlogic.gdx.utils.SerializationException;
import java.util.ArrayList;

import app.model.CakeCatalog.Ingredient;
import app.model.LevelData;
import game.base.BaseScreen;

public final class LevelLoader {
	
	private static XmlReader xmlReader;
	private static XmlReader.Element levelRoot;
	/**
	 * Set by each LoaderTask constructor, so it always points at the screen from the most recent
	 * task.
	 */
	BaseScreen currentScreen;
	
	static {
		xmlReader = new XmlReader();
		FileHandle xmlFile = Gdx.files.internal("data/level.xml");
		try {
			// On a parse error `levelRoot` stays null and the trace is printed.
			levelRoot = xmlReader.parse(xmlFile);
		} catch (SerializationException e) {
			e.printStackTrace();
		}
	}
	
	public final class LoaderTask implements Runnable {
		int levelIndex;
		int subLevel;
		public LoaderTask(int level,BaseScreen screen){
			this.levelIndex = level;
			this.subLevel = 1;//default
			currentScreen = screen;
		}
		@Override
		public final void run() {
			loadLevel(levelIndex, subLevel);
			// wake up the screen waiting for the level
			synchronized (currentScreen) {
				currentScreen.notify();
			}
		}
	}

	public static void loadLevel(int level, int subLevel) {
		System.out.println("LEvel : "+level+"subLevel "+subLevel);
		LevelData.Challenge.reset();
		// `cmd` runs across all matching COMB elements and picks the Challenge constant each one
		// fills, in document order.
		int cmd = 0;
		XmlReader.Element mainElement = levelRoot.getChild(level);
		
		Array<XmlReader.Element> mainElements = mainElement.getChildrenByName("SUBLEVEl");
		for(int i = 0 ; i < mainElements.size ; i++){
			XmlReader.Element subElement = mainElements.get(i);
			int type = Integer.parseInt(subElement.getAttribute("type"));
			if(type == subLevel){
				Array<XmlReader.Element> elements = subElement.getChildrenByName("COMB");
				for(int j = 0 ;j < elements.size;j++){
					System.out.println("Comb :: "+elements.get(j).getText());
					// `level+1` turns the index back into the one-based level id screens compare,
					// e.g. 29 becomes 30.
					applyCombination(elements.get(j).getText(),cmd,level+1);
					cmd++;	
				}
			}
		}
	}

	private static void applyCombination(String combination,int index,int level) {
		// split it at comma
		String[] parts = combination.split(",", 0);
		ArrayList<Ingredient> items = new ArrayList<Ingredient>();
		for (String part : parts) {
			for (Ingredient item : Ingredient.values()) {
				// Names match case-insensitively, but parts are not trimmed; a part that matches
				// no ingredient is skipped.
				if (item.getName().equalsIgnoreCase(part)) {
					items.add(item);
					break;
				}
			}
		}
		LevelData.Challenge.values()[index].setLevel(level);
		// With no matched ingredients, `toArray` into a length-1 array returns one null element.
		LevelData.Challenge.values()[index].setTarget(items.toArray(new Ingredient[1]));
	}

}
