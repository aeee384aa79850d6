/*
 * Holds one process-wide set of engine handles, loaded textures, fonts, sounds, music and game
 * flags that every scene reads through getInstance. prepareManager must run before any BaseScene
 * is built, because the BaseScene constructor copies engine, activity, vbom and camera from here
 * and keeps those copies. Scenes also write back into it: GameScene, MapScene and MenuScene
 * register themselves here, and playMusic swaps backgroundMusic, so these fields are shared
 * mutable state between scenes.
 */
package com.renmelin.manager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.renmelin.store.GameScene;
import com.renmelin.store.MapScene;
import com.renmelin.store.MenuScene;
import com.renmelin.store.StoreScene;

import smash.world.bros.GameActivity;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Shared resources and game state: the engine, the loaded art, fonts and audio, and the open scenes. */
public class GameApp {
    /**
     * Created lazily by getInstance and never reset, so the same object serves every caller.
     */
    private static GameApp instance;
    public Engine engine;
    public GameActivity activity;
    public BoundCamera camera;
    public VertexBufferObjectManager vbom;
    public BitmapTextureAtlas splashTextureAtlas;
    public BuildableBitmapTextureAtlas backgroundTextureAtlas, loadingBackgroundTextureAtlas, menuTextureAtlas, buttonsTextureAtlas;
    public TextureRegion splashRegion, backgroundRegion, loadingBackgroundRegion, soundAdjustScreenRegion, playBigRegion,
            videoRewardRegion, menuExitRegion, menuRateRegion, moreGamesRegion, menuSoundRegion, coinBackgroundRegion, coinRegion;
    public TiledTextureRegion menuEffectsRegion, sliderButtonRegion, plusCoinsButtonRegion, buttonConfirmRegion,
            buttonCancelRegion, achievementsButtonRegion, leaderboardsButtonRegion, storeButtonRegion, storeSmallButtonRegion,
            storeIconsRegion, buyButtonRegion;
    public Font loadingFont, bigFont, smallFont, defaultFont;
    public Sound clickSound, coinSound, jumpSound, jumpWaterSound, mushroomAppearSound, mushroomCatchSound,
            pipeEnterSound, trampolineSound, trampolineJumpSound, gameOverSound, hitBlockSound, blockDestroyedSound,
            playerDecreaseSound, shotSound, killedByBulletSound, levelClearSound, flagDownSound, diamondSound, iceBlockSound,
            slidingBounceSound, fallingBlockSound, balloonSound, birdStoneSound, explosionSound, ghostSound, flyingFishSound,
            highScoreSound, runningTimeSound, snowmanSound, boss2GroundSound;
    public Music menuMusic, world1Music, castleMusic, bossMusic, cloudsBonusMusic, waterBonusMusic,
            undergroundBonusMusic, starBonusMusic, backgroundMusic;
    public GoogleApiClient googleApiClient;
    /**
     * These flags start false; only musicEnabled starts true, so music plays until something turns
     * it off.
     */
    public boolean googleServicesDisabled, gameSceneDisposed, storeOpen, dialogShown, gameOver, coinItemsOnly;
    /**
     * playMusic checks this before it starts a track; pausing the previous track does not depend
     * on it.
     */
    public boolean musicEnabled = true;
    /**
     * The GameScene constructor sets this to the level built most recently, and disposing that
     * level does not clear it, so check gameSceneDisposed before using it.
     */
    public GameScene gameScene;
    /**
     * Null until the first MapScene is built; MenuScene and PauseDialogScene build one on demand
     * and then reuse it.
     */
    public MapScene mapScene;
    public StoreScene storeScene;
    public MenuScene coinsDisplay;

    /**
     * Synchronized so two threads calling at the same moment cannot create two instances.
     */
    public static synchronized GameApp getInstance() {
        if (instance == null) {
            instance = new GameApp();
        }
        return instance;
    }

    /**
     * Call this once at startup, before any scene is constructed, because BaseScene reads these
     * values only in its constructor.
     */
    public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera,
            VertexBufferObjectManager vbom) {
        GameApp app = getInstance();
        app.engine = engine;
        app.activity = activity;
        app.camera = camera;
        app.vbom = vbom;
    }
}
