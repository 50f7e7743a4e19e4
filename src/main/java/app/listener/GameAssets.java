/*
 * Loads and holds, in public static fields, the images, fonts, animations, sounds and music tracks
 * that the game's screens use. A single call to loadAssets fills them in order. It takes atlases
 * and fonts that an AssetManager has already finished loading, cuts named regions out of those
 * atlases into AtlasSprite objects, and builds frame arrays into Animation objects. It then
 * creates Music and Sound objects straight from internal files. Apart from the path strings and
 * the allocated frame arrays, every field stays null until that call returns, so readers must run
 * after it. The fields are shared global state: a position, size or color that one piece of code
 * sets on a sprite or font is seen by every other reader of that field.
 */
package app.listener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class GameAssets {

    /**
     * Set from the argument of the most recent loadAssets call, so other code can reach the same
     * manager later. It is null before that call.
     */
    public static AssetManager assetManager;
    //Menu screen Atlas
    public static TextureAtlas menuAtlas;
    //Game screen Atlas
    public static TextureAtlas arrowAtlas;
    //Result Screen Atlas
    public static TextureAtlas resultAtlas;
    //Time attack screen Atlas
    public static TextureAtlas timeAttackAtlas;
    //Loading screen Atlas
    private static TextureAtlas loadingAtlas;
    //Level Select screen Atlas
    public static TextureAtlas levelSelectAtlas;
    //Changes Screen Atlas
    public static TextureAtlas changesAtlas;

    //Coin store font
    public static BitmapFont coinStoreFont;
    //Result screen font
    public static BitmapFont resultScreenFont;
    //Day label font (orange)
    public static BitmapFont animDayFont;
    //Digital font
    public static BitmapFont digitalFont;
    //Result screen font (same file as resultScreenFont)
    public static BitmapFont resultScreenFontAlt;
    //Day label font (same file as animDayFont) (yellow)
    public static BitmapFont animDayFontAlt;
    //Day label font (same file as animDayFont) (yellow)
    public static BitmapFont animDayFontAltTwo;
    //Result screen font
    public static BitmapFont newResultFont;
    //Game screen font
    public static BitmapFont gameScreenFont;

    /**
     * Each key passed to AssetManager.get must match, character for character, the path the atlas
     * was queued under. Otherwise get throws, because no asset is stored under that key.
     * loadingAtlas is read only to cut the title sprite.
     */
    private static final String loadingAtlasFile = "data/UI/loading screen/uiLoading";
    private static final String arrowAtlasFile = "data/arrows/arrow";
    private static final String levelSelectAtlasFile = "data/UI/levelcselectionscreen/uiLevel";
    /**
     * Unlike the other six atlas paths, this one carries a file extension, and that extension is
     * part of the key the manager looks up.
     */
    private static final String menuAtlasFile = "data/UI/MenuScreen/menusheet.txt";
    private static final String resultAtlasFile = "data/UI/result screen/uiResult";
    private static final String timeAttackAtlasFile = "data/UI/time attack pop up/uiTimeAttack";
    private static final String changesAtlasFile = "data/changes/changesPacker";

    /**
     * Each of these is built near the end of loadAssets from one frame array. The frame duration
     * given there times the number of frames gives one full cycle: arrowSmallAnimation has 4
     * frames at 0.2 seconds, so a cycle lasts 0.8 seconds.
     */
    public static Animation<TextureAtlas.AtlasSprite> arrowSmallAnimation, orderBellAnimation, coinAnimation, tapHereAnimation;
    /**
     * The length of each array decides how many sprites its loop in loadAssets creates. For the
     * animated arrays, that length is also the frame count handed to Animation.
     */
    public static TextureAtlas.AtlasSprite[] tapHereSprites = new TextureAtlas.AtlasSprite[7];
    /**
     * Slot n - 1 holds the sprite for the region named n. So numberSprites[0] wraps region "1" and
     * numberSprites[29] wraps region "30", which makes the array's 30 slots and the region names
     * line up exactly.
     */
    public static TextureAtlas.AtlasSprite[] numberSprites = new TextureAtlas.AtlasSprite[30];
    public static TextureAtlas.AtlasSprite[] coinSprites = new TextureAtlas.AtlasSprite[6];
    public static TextureAtlas.AtlasSprite[] arrowSmallSprites = new TextureAtlas.AtlasSprite[4];
    public static TextureAtlas.AtlasSprite[] reserveSprites = new TextureAtlas.AtlasSprite[4];
    public static TextureAtlas.AtlasSprite[] orderBellSprites = new TextureAtlas.AtlasSprite[3];
    public static TextureAtlas.AtlasSprite[] reserveSpritesAlt = new TextureAtlas.AtlasSprite[4];
    /**
     * These eight frames, rather than the six in coinSprites, are the ones handed to coinAnimation
     * in loadAssets.
     */
    public static TextureAtlas.AtlasSprite[] coinSpritesLarge = new TextureAtlas.AtlasSprite[8];
    /**
     * Every sprite field below is its own AtlasSprite object, even where several fields wrap the
     * same atlas region. So position, size, rotation and color set on one field do not move or
     * tint another.
     */
    public static TextureAtlas.AtlasSprite rightSmall;
    public static TextureAtlas.AtlasSprite wrongSmall;
    public static TextureAtlas.AtlasSprite wrong;
    public static TextureAtlas.AtlasSprite right;
    public static TextureAtlas.AtlasSprite bravo;
    public static TextureAtlas.AtlasSprite breadHalfSprite;
    public static TextureAtlas.AtlasSprite cheeseSprite1;
    public static TextureAtlas.AtlasSprite eggSprite1;
    public static TextureAtlas.AtlasSprite fishSprite;
    public static TextureAtlas.AtlasSprite baconSprite1;
    public static TextureAtlas.AtlasSprite mustardSauceSprite1;
    public static TextureAtlas.AtlasSprite tomatoBurgerSprite1;
    public static TextureAtlas.AtlasSprite ketchupSauceSprite1;
    public static TextureAtlas.AtlasSprite lettuceSprite1;
    public static TextureAtlas.AtlasSprite burgerBreadBottomSprite;
    public static TextureAtlas.AtlasSprite cheeseSprite1Alt;
    public static TextureAtlas.AtlasSprite eggSprite1Alt;
    public static TextureAtlas.AtlasSprite fishSpriteAlt;
    public static TextureAtlas.AtlasSprite baconSprite1Alt;
    public static TextureAtlas.AtlasSprite lettuceStackAlt;
    public static TextureAtlas.AtlasSprite mustardSauceStackAlt;
    public static TextureAtlas.AtlasSprite tomatoBurgerStackAlt;
    public static TextureAtlas.AtlasSprite ketchupSauceStackAlt;
    public static TextureAtlas.AtlasSprite subBottomStack;
    /**
     * The plain stack fields wrap un-numbered regions such as "Cheese" and "Egg". The fields
     * ending in 1 wrap numbered regions such as "Cheese1" and "Egg1". fishStack and fishStack1
     * both use "Fish".
     */
    public static TextureAtlas.AtlasSprite cheeseStack;
    public static TextureAtlas.AtlasSprite eggStack;
    public static TextureAtlas.AtlasSprite fishStack;
    public static TextureAtlas.AtlasSprite baconStack;
    public static TextureAtlas.AtlasSprite lettuceStack;
    public static TextureAtlas.AtlasSprite mustardSauceStack;
    public static TextureAtlas.AtlasSprite tomatoBurgerStack;
    public static TextureAtlas.AtlasSprite ketchupSauceStack;
    public static TextureAtlas.AtlasSprite breadStack;
    public static TextureAtlas.AtlasSprite cheeseStack1;
    public static TextureAtlas.AtlasSprite eggStack1;
    public static TextureAtlas.AtlasSprite fishStack1;
    public static TextureAtlas.AtlasSprite baconStack1;
    public static TextureAtlas.AtlasSprite lettuceStack1;
    public static TextureAtlas.AtlasSprite mustardSauceStack1;
    public static TextureAtlas.AtlasSprite tomatoBurgerStack1;
    public static TextureAtlas.AtlasSprite ketchupSauceStack1;
    public static TextureAtlas.AtlasSprite iceCreamStack;
    public static TextureAtlas.AtlasSprite coldDrinkStack;
    public static TextureAtlas.AtlasSprite nuggetsStack;
    public static TextureAtlas.AtlasSprite frenchFriesStack;
    public static TextureAtlas.AtlasSprite egg;
    public static TextureAtlas.AtlasSprite fish;
    public static TextureAtlas.AtlasSprite subBottom;
    public static TextureAtlas.AtlasSprite subTop;
    public static TextureAtlas.AtlasSprite frenchFries;
    public static TextureAtlas.AtlasSprite breadSlice;
    public static TextureAtlas.AtlasSprite bacon;
    public static TextureAtlas.AtlasSprite iceCream;
    public static TextureAtlas.AtlasSprite ketchup;
    public static TextureAtlas.AtlasSprite lettuce;
    public static TextureAtlas.AtlasSprite mustard;
    public static TextureAtlas.AtlasSprite tomato;
    public static TextureAtlas.AtlasSprite layer;
    public static TextureAtlas.AtlasSprite facebookIcon;
    public static TextureAtlas.AtlasSprite facebookIconAlt;
    public static TextureAtlas.AtlasSprite twitterIcon;
    public static TextureAtlas.AtlasSprite facebookIconAltTwo;
    public static TextureAtlas.AtlasSprite layerAlt;
    /**
     * These are cut from timeAttackAtlas, not arrowAtlas. So even where a region name matches one
     * used by the game screen fields, such as "Cheese1" or "Fish", the image comes from a
     * different atlas.
     */
    public static TextureAtlas.AtlasSprite timeAttackBreadHalf;
    public static TextureAtlas.AtlasSprite timeAttackSubBottom;
    public static TextureAtlas.AtlasSprite timeAttackBurgerBreadBottom;
    public static TextureAtlas.AtlasSprite timeAttackBread;
    public static TextureAtlas.AtlasSprite timeAttackLettuce1Preview;
    public static TextureAtlas.AtlasSprite timeAttackKetchupSauce1Preview;
    public static TextureAtlas.AtlasSprite timeAttackEgg1;
    public static TextureAtlas.AtlasSprite timeAttackFish;
    public static TextureAtlas.AtlasSprite timeAttackBacon1Preview;
    public static TextureAtlas.AtlasSprite timeAttackMustardSauce1;
    public static TextureAtlas.AtlasSprite timeAttackCheese1;
    public static TextureAtlas.AtlasSprite timeAttackTomatoBurger1;
    public static TextureAtlas.AtlasSprite timeAttackIceCream;
    public static TextureAtlas.AtlasSprite timeAttackNuggets;
    public static TextureAtlas.AtlasSprite timeAttackFrenchFries;
    public static TextureAtlas.AtlasSprite timeAttackColdDrinkPreview;
    public static TextureAtlas.AtlasSprite timeAttackBurgerBreadTop;
    public static TextureAtlas.AtlasSprite timeAttackSubUpper;
    public static TextureAtlas.AtlasSprite leftSettings;

    public static TextureAtlas.AtlasSprite timer;
    public static TextureAtlas.AtlasSprite orderBell;
    public static TextureAtlas.AtlasSprite breadHalfStack;
    public static TextureAtlas.AtlasSprite burgerBreadTopStack;
    public static TextureAtlas.AtlasSprite subUpperStack;
    /**
     * Four separate sprites over the one "Bread" region, each keeping its own position and size.
     */
    public static TextureAtlas.AtlasSprite breadStackA;
    public static TextureAtlas.AtlasSprite breadStackB;
    public static TextureAtlas.AtlasSprite breadStackC;
    public static TextureAtlas.AtlasSprite breadStackD;
    /**
     * Held as plain regions, not sprites, so they carry no position, size or color of their own.
     * Whoever draws them must supply the bounds.
     */
    public static TextureRegion moreGamesRegion;
    public static TextureRegion rateUsRegion;

    /**
     * Created directly with Gdx.audio.newSound rather than through the AssetManager, so the
     * manager's unload or clear does not free them. Each needs its own dispose call once it is no
     * longer used.
     */
    public static Sound itemSelectSound, buttonSound, lockedSound, orderCompleteSound, orderIncompleteSound,
            monthTabInSound, monthTabOutSound, buzzerSound, signTickSound, signCrossSound;
    /**
     * The three Music tracks are also created outside the AssetManager. loadAssets sets each to
     * volume 1, the top of the 0 to 1 range, and turns looping on.
     */
    public static Music menuMusic;
    public static Music clockMusic;
    public static Music gameplayMusic;

    public static TextureAtlas.AtlasSprite titleSprite;
    public static TextureAtlas.AtlasSprite background1;
    public static TextureAtlas.AtlasSprite menuScreen;
    public static TextureAtlas.AtlasSprite settings;
    public static TextureAtlas.AtlasSprite retryButton;
    public static TextureAtlas.AtlasSprite pauseButtonSprite;
    public static TextureAtlas.AtlasSprite pauseButtonAlt;

    public static TextureAtlas.AtlasSprite transparentBackground;
    public static TextureAtlas.AtlasSprite pauseResume;
    public static TextureAtlas.AtlasSprite pauseRetry;
    public static TextureAtlas.AtlasSprite pauseMenuButton;
    public static TextureAtlas.AtlasSprite pauseButton;
    public static TextureAtlas.AtlasSprite retryButtonAlt;
    public static TextureAtlas.AtlasSprite settingsBackground;
    public static TextureAtlas.AtlasSprite rightSettings;
    public static TextureAtlas.AtlasSprite menuScreenBackground;
    public static TextureAtlas.AtlasSprite careerMode;
    public static TextureAtlas.AtlasSprite chefMode;
    public static TextureAtlas.AtlasSprite timeAttackButton;
    public static TextureAtlas.AtlasSprite burgerMenu;
    public static TextureAtlas.AtlasSprite background2;
    public static TextureAtlas.AtlasSprite levelComplete;
    public static TextureAtlas.AtlasSprite levelBack;
    public static TextureAtlas.AtlasSprite levelLocked;
    public static TextureAtlas.AtlasSprite panel;
    public static TextureAtlas.AtlasSprite arrowLeft;
    public static TextureAtlas.AtlasSprite arrowRight;

    public static TextureAtlas.AtlasSprite resultBack;
    public static TextureAtlas.AtlasSprite resultContinue;
    public static TextureAtlas.AtlasSprite resultRetry;
    public static TextureAtlas.AtlasSprite gameBackground;
    public static TextureAtlas.AtlasSprite resultCareerMode;
    public static TextureAtlas.AtlasSprite resultTimeAttack;
    public static TextureAtlas.AtlasSprite levelCleared;
    public static TextureAtlas.AtlasSprite levelFailed;
    public static TextureAtlas.AtlasSprite gameBackgroundAlt;

    public static TextureAtlas.AtlasSprite changesText;
    public static TextureAtlas.AtlasSprite changesOkButton;
    public static TextureAtlas.AtlasSprite changesBackground;

    public static TextureAtlas.AtlasSprite timeAttackBackground;
    public static TextureAtlas.AtlasSprite timeAttack60Seconds;
    public static TextureAtlas.AtlasSprite timeAttack90Seconds;
    public static TextureAtlas.AtlasSprite timeAttack120Seconds;
    public static TextureAtlas.AtlasSprite day;
    public static TextureAtlas.AtlasSprite background;
    public static TextureAtlas.AtlasSprite instructionBoard;
    public static TextureAtlas.AtlasSprite tray;
    public static TextureAtlas.AtlasSprite burgerBottom;
    public static TextureAtlas.AtlasSprite burgerTop;
    public static TextureAtlas.AtlasSprite cheese;
    public static TextureAtlas.AtlasSprite nuggets;
    public static TextureAtlas.AtlasSprite coldDrink;
    public static TextureAtlas.AtlasSprite halfBreadSlice;

    public static TextureAtlas.AtlasSprite eggText;
    public static TextureAtlas.AtlasSprite fishPreview;
    public static TextureAtlas.AtlasSprite fish2x;
    public static TextureAtlas.AtlasSprite frenchFriesPreview;
    public static TextureAtlas.AtlasSprite fries2x;
    public static TextureAtlas.AtlasSprite breadPreview;
    public static TextureAtlas.AtlasSprite breadIcon;
    public static TextureAtlas.AtlasSprite baconPreview;
    public static TextureAtlas.AtlasSprite ham2x;
    public static TextureAtlas.AtlasSprite iceCreamPreview;
    public static TextureAtlas.AtlasSprite iceCream2x;
    public static TextureAtlas.AtlasSprite breadHalfPreview;
    public static TextureAtlas.AtlasSprite breadIconAlt;
    public static TextureAtlas.AtlasSprite mustardSaucePreview;
    public static TextureAtlas.AtlasSprite milk;
    public static TextureAtlas.AtlasSprite resultContinueAlt;
    public static TextureAtlas.AtlasSprite levelFailedAlt;
    public static TextureAtlas.AtlasSprite buns2x;
    public static TextureAtlas.AtlasSprite cheesePreview;
    public static TextureAtlas.AtlasSprite cheese2x;
    public static TextureAtlas.AtlasSprite nuggetsPreview;
    public static TextureAtlas.AtlasSprite chips;
    public static TextureAtlas.AtlasSprite coldDrinkPreview;
    public static TextureAtlas.AtlasSprite cola2x;
    public static TextureAtlas.AtlasSprite eggPreview;
    public static TextureAtlas.AtlasSprite goal;
    public static TextureAtlas.AtlasSprite reloadIcon;
    public static TextureAtlas.AtlasSprite endOfService;
    public static TextureAtlas.AtlasSprite tapHere;
    public static TextureAtlas.AtlasSprite newItemBackground;
    public static TextureAtlas.AtlasSprite burgerBread;
    public static TextureAtlas.AtlasSprite wellDoneText;
    public static TextureAtlas.AtlasSprite wellDoneTextAlt;
    public static TextureAtlas.AtlasSprite tryText;
    public static TextureAtlas.AtlasSprite dontGiveUp;

    public static TextureAtlas.AtlasSprite quitButton;
    public static TextureAtlas.AtlasSprite yesButton;
    public static TextureAtlas.AtlasSprite noButton;
    public static TextureAtlas.AtlasSprite okButton;
    public static TextureAtlas.AtlasSprite tenLevelsText;
    public static TextureAtlas.AtlasSprite fiveLevelsText;
    public static TextureAtlas.AtlasSprite soundOn;
    public static TextureAtlas.AtlasSprite soundOff;
    public static TextureAtlas.AtlasSprite transparentBackgroundArrow;
    public static TextureAtlas.AtlasSprite transparentBackgroundAlt;


    /**
     * Precondition: every atlas and font path read here must already be fully loaded in the given
     * manager, for example after update() has returned true or finishLoading() has run; otherwise
     * get throws. Atlases are fetched first because every sprite is cut from one of them.
     * findRegion returns null for a name the atlas lacks, so each region string must match the
     * atlas entry exactly, including case.
     */
    public static void loadAssets(AssetManager assetManager) {
        // The class name is needed here because the parameter has the same name and hides the
        // static field.
        GameAssets.assetManager = assetManager;
        levelSelectAtlas = assetManager.get(levelSelectAtlasFile, TextureAtlas.class);
        menuAtlas = assetManager.get(menuAtlasFile, TextureAtlas.class);
        resultAtlas = assetManager.get(resultAtlasFile, TextureAtlas.class);
        timeAttackAtlas = assetManager.get(timeAttackAtlasFile, TextureAtlas.class);
        arrowAtlas = assetManager.get(arrowAtlasFile, TextureAtlas.class);
        // The title sprite is cut right after the loading atlas is fetched. This private atlas is
        // not read anywhere else in the class.
        loadingAtlas = assetManager.get(loadingAtlasFile, TextureAtlas.class);
        titleSprite = new TextureAtlas.AtlasSprite(loadingAtlas.findRegion("Title"));
        changesAtlas = assetManager.get(changesAtlasFile, TextureAtlas.class);

        background = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Background"));
        instructionBoard = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("InstructionBoard"));
        // Fixed once here to 164 wide by 231 high, replacing the region's natural size. Because
        // the sprite is shared, every later draw of instructionBoard uses this size unless other
        // code resizes it.
        instructionBoard.setSize(164, 231);
        tray = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Tray"));
        // These ingredient sprites come from levelSelectAtlas. Fields with similar names later in
        // the method are cut from arrowAtlas, resultAtlas or timeAttackAtlas instead.
        halfBreadSlice = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("HalfBreadSlice"));
        burgerBottom = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("BurgerBottom"));
        burgerTop = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("BurgerTop"));
        cheese = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Cheese"));
        nuggets = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Nuggets"));
        coldDrink = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("ColdDrink"));
        egg = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Egg"));
        fish = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Fish"));
        subBottom = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("SubBottom"));
        subTop = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("SubTop"));
        frenchFries = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("FrenchFries"));
        breadSlice = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("BreadSlice"));
        bacon = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Bacon"));
        iceCream = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("IceCream"));
        ketchup = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Ketchup"));
        lettuce = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Lettuce"));
        mustard = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Mustard"));
        tomato = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Tomato"));

        // Fonts come from the manager the same way atlases do, so their .fnt paths must also be
        // loaded before this call.
        coinStoreFont = assetManager.get("data/font/coinstore.fnt", BitmapFont.class);
        resultScreenFont = assetManager.get("data/font/ResultScreen.fnt", BitmapFont.class);
        //orange day label font
        animDayFont = assetManager.get("data/font/animDayText_60px.fnt", BitmapFont.class);
        // Color components run from 0 to 1: 255/255 = 1, 120/255 ≈ 0.47, 21/255 ≈ 0.08, with alpha
        // 1. The color is set on the manager's shared instance, so anything else that fetches this
        // font path gets the tinted object.
        animDayFont.setColor(255f / 255.0f, 120f / 255.0f, 21f / 255.0f, 1);
        digitalFont = assetManager.get("data/font/digital.fnt", BitmapFont.class);
        // White at full alpha multiplies the glyph texture by 1, so glyphs draw in their own
        // texture colors.
        digitalFont.setColor(1, 1, 1, 1);
        // AssetManager keeps one object per loaded path, so this returns the very instance already
        // held in resultScreenFont. A color or scale set through either field shows up through the
        // other.
        resultScreenFontAlt = assetManager.get("data/font/ResultScreen.fnt", BitmapFont.class);
        // animDayFontAlt and animDayFontAltTwo share animDayFont's glyphs, page and scale, but
        // each is its own BitmapFont with its own color, so the orange one stays orange.
        animDayFontAlt = new BitmapFont(animDayFont.getData(), animDayFont.getRegions(), animDayFont.usesIntegerPositions());
        // The yellow works out as 255/255 = 1, 228/255 ≈ 0.89 and 0/255 = 0, with alpha 1.
        animDayFontAlt.setColor(255f / 255.0f, 228f / 255.0f, 0f / 255.0f, 1);

        // A third font object over the same data. It starts with the same yellow as
        // animDayFontAlt, but a later setColor on it leaves animDayFontAlt unchanged.
        animDayFontAltTwo = new BitmapFont(animDayFont.getData(), animDayFont.getRegions(), animDayFont.usesIntegerPositions());
        animDayFontAltTwo.setColor(255f / 255.0f, 228f / 255.0f, 0f / 255.0f, 1);

        //creating newResultFont
        newResultFont = assetManager.get("data/font/newResultFont.fnt", BitmapFont.class);
        // The components are 1, 198/255 ≈ 0.78 and 0, with alpha 1. Since this font comes from the
        // manager, the color sticks to the shared instance.
        newResultFont.setColor(255f / 255.0f, 198f / 255.0f, 0f / 255.0f, 1);

        //creating gameScreenFont
        gameScreenFont = assetManager.get("data/font/gameScreenFont_60px.fnt", BitmapFont.class);

        //GAME SCREEN
        breadHalfSprite = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("BreadHalf"));
        cheeseSprite1 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Cheese1"));
        eggSprite1 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Egg1"));
        fishSprite = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Fish"));
        baconSprite1 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Bacon1"));
        mustardSauceSprite1 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("MustardSauce1"));
        tomatoBurgerSprite1 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("TomatoBurger1"));
        ketchupSauceSprite1 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("KetcupSauce1"));
        lettuceSprite1 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Lettuce1"));
        burgerBreadBottomSprite = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("BurgerBread_Bottom"));
        cheeseSprite1Alt = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Cheese1"));
        eggSprite1Alt = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Egg1"));
        fishSpriteAlt = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Fish"));
        baconSprite1Alt = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Bacon1"));

        // Each of these time attack sprites is looked up in timeAttackAtlas by its own name,
        // independent of the arrowAtlas lookups around it.
        timeAttackMustardSauce1 = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("MustardSauce1"));
        timeAttackCheese1 = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("Cheese1"));
        timeAttackTomatoBurger1 = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("TomatoBurger1"));
        timeAttackIceCream = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("IceCream"));
        timeAttackNuggets = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("Nuggets"));
        timeAttackFrenchFries = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("FrenchFries"));
        timeAttackColdDrinkPreview = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("ColdDrinkPreview"));
        timeAttackBreadHalf = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("BreadHalf"));
        timeAttackBurgerBreadTop = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("BurgerBread_Top"));
        timeAttackSubUpper = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("SubUpper"));
        timeAttackLettuce1Preview = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("Lettuce1Preview"));
        timeAttackKetchupSauce1Preview = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("KetcupSauce1Preview"));
        timeAttackEgg1 = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("Egg1"));
        timeAttackFish = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("Fish"));
        timeAttackBacon1Preview = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("Bacon1Preview"));
        timeAttackSubBottom = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("Subbottom"));
        timeAttackBurgerBreadBottom = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("BurgerBread_Bottom"));
        timeAttackBread = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("Bread"));

        lettuceStackAlt = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Lettuce1"));
        mustardSauceStackAlt = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("MustardSauce1"));
        tomatoBurgerStackAlt = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("TomatoBurger1"));
        ketchupSauceStackAlt = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("KetcupSauce1"));
        subBottomStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Subbottom"));
        cheeseStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Cheese"));
        eggStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Egg"));
        fishStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Fish"));
        baconStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Bacon"));
        mustardSauceStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("MustardSauce"));
        tomatoBurgerStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("TomatoBurger"));
        ketchupSauceStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("KetcupSauce"));
        lettuceStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Lettuce"));
        breadStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Bread"));

        cheeseStack1 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Cheese1"));
        eggStack1 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Egg1"));
        fishStack1 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Fish"));
        baconStack1 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Bacon1"));
        mustardSauceStack1 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("MustardSauce1"));
        tomatoBurgerStack1 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("TomatoBurger1"));
        ketchupSauceStack1 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("KetcupSauce1"));
        lettuceStack1 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Lettuce1"));

        nuggetsStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Nuggets"));
        coldDrinkStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("ColdDrink"));
        iceCreamStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("IceCream"));
        frenchFriesStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("FrenchFries"));
        breadHalfStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("BreadHalf"));
        burgerBreadTopStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("BurgerBread_Top"));
        subUpperStack = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("SubUpper"));
        breadStackA = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Bread"));
        breadStackB = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Bread"));
        breadStackC = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Bread"));
        breadStackD = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Bread"));
        // Three sprites wrap "Facebook_icon" and two wrap "Layer", each with its own drawing
        // state.
        layer = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Layer"));
        facebookIcon = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Facebook_icon"));
        facebookIconAlt = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Facebook_icon"));
        facebookIconAltTwo = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Facebook_icon"));
        twitterIcon = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Twitter"));
        layerAlt = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Layer"));

        background1 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Background1"));
        retryButton = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("Retry"));
        // "Pause_btn" backs pauseButtonSprite, pauseButtonAlt and, further down, pauseButton:
        // three independent sprites over one region.
        pauseButtonSprite = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Pause_btn"));
        pauseButtonAlt = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Pause_btn"));

        //MENU SCREEN

        menuScreen = new TextureAtlas.AtlasSprite(menuAtlas.findRegion("MenuScreen"));
        settings = new TextureAtlas.AtlasSprite(menuAtlas.findRegion("Settings"));
        // Placed once at x 400, y 0. This position stays on the shared sprite until some other
        // code moves it.
        settings.setPosition(400.0f, 0);
        retryButtonAlt = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("Retry"));
        settingsBackground = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("SettingsBG"));
        rightSettings = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("Right_Settings"));
        // These two keep the atlas's own region objects instead of wrapping them in new sprites.
        rateUsRegion = timeAttackAtlas.findRegion("RateUs");
        moreGamesRegion = timeAttackAtlas.findRegion("MoreGames");
        menuScreenBackground = new TextureAtlas.AtlasSprite(menuAtlas.findRegion("MenuScreenBG"));
        careerMode = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("Career_mode"));
        chefMode = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("Chef_Mode"));
        timeAttackButton = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("Time_Attack"));
        burgerMenu = new TextureAtlas.AtlasSprite(menuAtlas.findRegion("Burger"));

        //LEVEL SELECT
        background2 = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Background1"));
        levelComplete = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("LevelComplete"));
        levelBack = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Back"));
        levelLocked = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("LevelLocked"));
        panel = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Panel"));
        arrowLeft = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("ArrowLeft"));
        arrowRight = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("ArrowRight"));

        //RESULT SCREEN
        resultBack = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("Back"));
        resultContinue = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("Continue"));
        // This reads the region "Retry1", while retryButton, retryButtonAlt and pauseRetry all
        // read "Retry".
        resultRetry = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("Retry1"));
        gameBackground = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Background1"));
        resultCareerMode = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("ResultCareerMode"));
        resultTimeAttack = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("ResultTimeAttack"));
        levelCleared = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("LevelCleared"));
        levelFailed = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("LevelFailed"));
        gameBackgroundAlt = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Background1"));

        //GAME SCREEN
        timer = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Timer"));
        orderBell = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("OrderBell"));
        reloadIcon = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("ReloadIcon"));
        rightSmall = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("RightSmall"));
        wrongSmall = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("WrongSmall"));
        wrong = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Wrong"));
        right = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Right"));
        bravo = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Bravo"));
        wellDoneText = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("WellDoneText"));
        wellDoneTextAlt = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("WellDoneText"));
        dontGiveUp = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("DontGiveUp"));
        tryText = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("TryText"));
        // "TransparentBG" also backs transparentBackground and transparentBackgroundArrow further
        // down; each is a separate sprite.
        transparentBackgroundAlt = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("TransparentBG"));
        goal = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Goal"));
        day = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Day"));
        endOfService = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("EndofService"));
        soundOn = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("SoundOn"));
        soundOff = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("SoundOff"));
        //TIME ATTACK
        timeAttackBackground = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("TimeAttackBG"));
        timeAttack60Seconds = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("60_Seconds"));
        timeAttack90Seconds = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("90_seconds"));
        timeAttack120Seconds = new TextureAtlas.AtlasSprite(timeAttackAtlas.findRegion("120_seconds"));
        // The sprites from here to breadIconAlt are cut from resultAtlas even though they sit
        // under the time attack heading. A name such as "Continue" or "LevelFailed" therefore
        // gives a second sprite over a region already used by resultContinue or levelFailed.
        newItemBackground = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("NewItmeBG"));
        resultContinueAlt = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("Continue"));
        burgerBread = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("BurgerBread"));
        levelFailedAlt = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("LevelFailed"));
        buns2x = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("Buns_2X"));
        cheesePreview = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("CheesePreview"));
        cheese2x = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("Cheese_2X"));
        nuggetsPreview = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("NuggetsPreview"));
        chips = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("chips"));
        coldDrinkPreview = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("ColdDrinkPreview"));
        cola2x = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("Cola_2X"));
        eggPreview = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("EggPreview"));
        eggText = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("EggText"));
        fishPreview = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("FishPreview"));
        fish2x = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("Fish_2X"));
        frenchFriesPreview = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("FrenchFriesPreview"));
        fries2x = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("Fries_2x"));
        baconPreview = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("BaconPreview"));
        ham2x = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("Ham_2X"));
        iceCreamPreview = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("IceCreamPreview"));
        iceCream2x = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("IceCream_2X"));
        mustardSaucePreview = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("MustardSaucePreview"));
        milk = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("milk"));
        breadPreview = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("BreadPreview"));
        breadIcon = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("bread"));
        breadHalfPreview = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("BreadHalfPreview"));
        breadIconAlt = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("bread"));

        //CHANGES
        changesText = new TextureAtlas.AtlasSprite(changesAtlas.findRegion("text"));
        changesOkButton = new TextureAtlas.AtlasSprite(changesAtlas.findRegion("okButton"));
        changesBackground = new TextureAtlas.AtlasSprite(changesAtlas.findRegion("bg"));

        // The month sprites are assigned here although their fields are declared after the method.
        // Java allows this for static fields, and the fields hold null until this line runs.
        monthJan = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("Jan"));
        monthFeb = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("Feb"));
        monthMarch = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("March"));
        monthApril = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("April"));
        monthMay = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("May"));
        monthJune = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("June"));
        monthJuly = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("July"));
        monthAugust = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("August"));
        monthSeptember = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("September"));
        monthOctober = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("October"));
        monthNovember = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("November"));
        monthDecember = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("December"));

        //PauseScreen
        transparentBackground = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("TransparentBG"));
        // The pause overlay mixes atlases: buttons from resultAtlas, the pause button from
        // levelSelectAtlas, and the backdrop and dialog pieces from arrowAtlas.
        pauseMenuButton = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("MenuButton"));
        pauseResume = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("Resume"));
        pauseRetry = new TextureAtlas.AtlasSprite(resultAtlas.findRegion("Retry"));
        pauseButton = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("Pause_btn"));
        transparentBackgroundArrow = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("TransparentBG"));
        quitButton = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Quit"));
        yesButton = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("YesButton"));
        noButton = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("NoButton"));
        okButton = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("OkButton"));
        tenLevelsText = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("10LevelsText"));
        fiveLevelsText = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("5LevelsText"));

        // A single sprite over "TapHere1", kept apart from the seven animation frames built later
        // from the same region.
        tapHere = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("TapHere1"));

        //ANIMATION FRAMES

        for (int i = 0; i < arrowSmallSprites.length; i++) {
            arrowSmallSprites[i] = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("ArrowSmall"));
        }
        // 1 / 5.0f is 0.2 seconds per frame, and four frames make a 0.8 second cycle. The float
        // literal keeps this from being integer division, which would give 1 / 5 = 0 and a zero
        // frame duration.
        arrowSmallAnimation = new Animation<>(1 / 5.0f, arrowSmallSprites);


        for (int i = 0; i < orderBellSprites.length; i++) {
            orderBellSprites[i] = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("OrderBell"));
        }
        // Three frames at 0.07 seconds each make a 0.21 second cycle.
        orderBellAnimation = new Animation<>(0.07f, orderBellSprites);

        // This fills six separate sprites over the "Coin" region, one per slot of coinSprites.
        for (int i = 0; i < coinSprites.length; i++) {
            coinSprites[i] = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Coin"));
        }
        for (int i = 0; i < coinSpritesLarge.length; i++) {
            coinSpritesLarge[i] = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("Coin"));
        }
        // 1.0f / 10 is 0.1 seconds per frame, and the eight frames in coinSpritesLarge give a 0.8
        // second cycle.
        coinAnimation = new Animation<>(1.0f / 10, coinSpritesLarge);

        //number regions are named "1" to "30"
        for (int i = 0; i < numberSprites.length; i++) {
            // Concatenating with "" turns the int into its decimal string, so i = 9 looks up
            // region "10" and i = 29 looks up "30".
            numberSprites[i] = new TextureAtlas.AtlasSprite(levelSelectAtlas.findRegion("" + (i + 1)));
        }
        for (int i = 0; i < tapHereSprites.length; i++) {
            tapHereSprites[i] = new TextureAtlas.AtlasSprite(arrowAtlas.findRegion("TapHere1"));
        }
        // 1f / 10 is 0.1 seconds per frame, and seven frames give a 0.7 second cycle.
        tapHereAnimation = new Animation<>(1f / 10, tapHereSprites);

        // Gdx.files.internal resolves against the application's bundled assets. newMusic streams
        // the file rather than decoding it into memory all at once.
        menuMusic = Gdx.audio.newMusic(Gdx.files.internal("data/Sound/menu.ogg"));
        menuMusic.setVolume(1f);
        // With looping on, the track restarts from the beginning when it ends, and keeps doing so
        // until stop or pause is called.
        menuMusic.setLooping(true);
        clockMusic = Gdx.audio.newMusic(Gdx.files.internal("data/Sound/clock10sec.ogg"));
        clockMusic.setVolume(1f);
        // The clock track loops like the other two, so it keeps sounding until some caller stops
        // it.
        clockMusic.setLooping(true);
        gameplayMusic = Gdx.audio.newMusic(Gdx.files.internal("data/Sound/gameplay.ogg"));
        gameplayMusic.setVolume(1f);
        gameplayMusic.setLooping(true);

        // Unlike Music, a Sound is decoded fully into memory when created. That lets short effects
        // start at once and play as several overlapping instances.
        itemSelectSound = Gdx.audio.newSound(Gdx.files.internal("data/Sound/itemselect.ogg"));
        monthTabInSound = Gdx.audio.newSound(Gdx.files.internal("data/Sound/monthtabin.ogg"));
        monthTabOutSound = Gdx.audio.newSound(Gdx.files.internal("data/Sound/monthtabout.ogg"));
        orderCompleteSound = Gdx.audio.newSound(Gdx.files.internal("data/Sound/order-complete.ogg"));
        orderIncompleteSound = Gdx.audio.newSound(Gdx.files.internal("data/Sound/order-incomplete.ogg"));
        lockedSound = Gdx.audio.newSound(Gdx.files.internal("data/Sound/locked2.ogg"));
        buzzerSound = Gdx.audio.newSound(Gdx.files.internal("data/Sound/buzzer1.ogg"));
        buttonSound = Gdx.audio.newSound(Gdx.files.internal("data/Sound/button2.ogg"));
        signTickSound = Gdx.audio.newSound(Gdx.files.internal("data/Sound/signtick1.ogg"));
        signCrossSound = Gdx.audio.newSound(Gdx.files.internal("data/Sound/signcross2.ogg"));


    }


    /**
     * These are filled from resultAtlas in loadAssets, by region names "Jan" through "December".
     * Like the other sprite fields, they stay null until that call.
     */
    public static TextureAtlas.AtlasSprite monthJan;
    public static TextureAtlas.AtlasSprite monthFeb;
    public static TextureAtlas.AtlasSprite monthMarch;
    public static TextureAtlas.AtlasSprite monthApril;
    public static TextureAtlas.AtlasSprite monthMay;
    public static TextureAtlas.AtlasSprite monthJune;
    public static TextureAtlas.AtlasSprite monthJuly;
    public static TextureAtlas.AtlasSprite monthAugust;
    public static TextureAtlas.AtlasSprite monthSeptember;
    public static TextureAtlas.AtlasSprite monthOctober;
    public static TextureAtlas.AtlasSprite monthNovember;
    public static TextureAtlas.AtlasSprite monthDecember;

}
