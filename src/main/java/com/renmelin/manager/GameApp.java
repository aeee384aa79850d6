package com.renmelin.manager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.renmelin.store.GameScene;
import com.renmelin.store.MapScene;
import com.renmelin.store.MenuScene;
import com.renmelin.store.StoreScene;

import smash.world.bros.GameActivity;

/** Shared resources and game state: the engine, the loaded art, fonts and audio, and the open scenes. */
public class GameApp {
    private static GameApp instance;
    public org.andengine.b.a_2 engine;
    public GameActivity activity;
    public org.andengine.b.a.a_2 camera;
    public org.andengine.opengl.d.e vbom;
    public org.andengine.opengl.c.a.a.a_2 splashTextureAtlas;
    public org.andengine.opengl.c.a.a.c backgroundTextureAtlas, loadingBackgroundTextureAtlas, menuTextureAtlas, buttonsTextureAtlas;
    public org.andengine.opengl.c.c.b splashRegion, backgroundRegion, loadingBackgroundRegion, soundAdjustScreenRegion, playBigRegion,
            videoRewardRegion, menuExitRegion, menuRateRegion, moreGamesRegion, menuSoundRegion, coinBackgroundRegion, coinRegion;
    public org.andengine.opengl.c.c.c menuEffectsRegion, sliderButtonRegion, plusCoinsButtonRegion, buttonConfirmRegion,
            buttonCancelRegion, achievementsButtonRegion, leaderboardsButtonRegion, storeButtonRegion, storeSmallButtonRegion,
            storeIconsRegion, buyButtonRegion;
    public org.andengine.opengl.a.a loadingFont, bigFont, smallFont, defaultFont;
    public org.andengine.a.c.a_2 clickSound, coinSound, jumpSound, jumpWaterSound, mushroomAppearSound, mushroomCatchSound,
            pipeEnterSound, trampolineSound, trampolineJumpSound, gameOverSound, hitBlockSound, blockDestroyedSound,
            playerDecreaseSound, shotSound, killedByBulletSound, levelClearSound, flagDownSound, diamondSound, iceBlockSound,
            slidingBounceSound, fallingBlockSound, balloonSound, birdStoneSound, explosionSound, ghostSound, flyingFishSound,
            highScoreSound, runningTimeSound, snowmanSound, boss2GroundSound;
    public org.andengine.a.b.a_2 menuMusic, world1Music, castleMusic, bossMusic, cloudsBonusMusic, waterBonusMusic,
            undergroundBonusMusic, starBonusMusic, backgroundMusic;
    public GoogleApiClient googleApiClient;
    public boolean googleServicesDisabled, gameSceneDisposed, storeOpen, dialogShown, gameOver, coinItemsOnly;
    public boolean musicEnabled = true;
    public GameScene gameScene;
    public MapScene mapScene;
    public StoreScene storeScene;
    public MenuScene coinsDisplay;

    public static synchronized GameApp getInstance() {
        if (instance == null) {
            instance = new GameApp();
        }
        return instance;
    }

    public static void prepareManager(org.andengine.b.a_2 engine, GameActivity activity, org.andengine.b.a.a_2 camera,
            org.andengine.opengl.d.e vbom) {
        GameApp app = getInstance();
        app.engine = engine;
        app.activity = activity;
        app.camera = camera;
        app.vbom = vbom;
    }
}
