/*
 * Builds a libGDX Stage on an 800x480 stretched viewport. A root table fills the stage and holds a
 * ScrollPane whose padded inner table, scrollContent, carries the scrollable content. The
 * constructor loads two skins from data/fb, narrows five separator strips to fixed widths, and
 * records the platform session, its user name and the int it is given. It also creates empty
 * FBScore and FBRequest lists and a String-keyed TextureRegion cache. dispose releases both skins
 * along with the stage.
 */
package game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import app.assets.Assets;
import facebook.octoapps.fbscorecenter.FBRequest;
import facebook.octoapps.fbscorecenter.FBScore;
import platform.Platform;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class LeaderboardStage extends Stage {
    private ScoreScreen parentScreen;
    private Platform session;
    private Skin uiSkin;
    private ArrayList<FBScore> friendScores;
    private ArrayList<FBScore> topScores;
    private ArrayList<FBRequest> requests;
    private Table scrollContent;
    private Skin scoreSkin;
    /**
     * Column widths in viewport units for rank, name, score and picture, all fixed in the
     * constructor.
     */
    private int rankWidth;
    private int nameWidth;
    private int scoreWidth;
    private int pictureWidth;
    /**
     * Holds the score argument passed to the constructor.
     */
    private int mode;
    /**
     * Each region starts as the whole fbSeparatorSprite region; the constructor then narrows its width.
     */
    private TextureRegion iconRegion = new TextureRegion(Assets.fbSeparatorSprite);
    private TextureRegion wideRegion = new TextureRegion(Assets.fbSeparatorSprite);
    private TextureRegion mediumRegion = new TextureRegion(Assets.fbSeparatorSprite);
    private TextureRegion largeRegion = new TextureRegion(Assets.fbSeparatorSprite);
    private TextureRegion smallRegion = new TextureRegion(Assets.fbSeparatorSprite);
    private ConcurrentHashMap<String, TextureRegion> regionCache;
    private String userName;

    public LeaderboardStage(final Platform platform, final int score, ScoreScreen screen) {
        super(new StretchViewport(800.0f, 480.0f));
        // The widths 60, 100, 75, 150 and 40 keep the full sprite height and start at its left
        // edge. For example, smallRegion shows only the first 40 pixels.
        this.iconRegion.setRegionWidth(60);
        this.wideRegion.setRegionWidth(100);
        this.mediumRegion.setRegionWidth(75);
        this.largeRegion.setRegionWidth(150);
        this.smallRegion.setRegionWidth(40);

        this.session = platform;
        this.userName = platform.getName();
        this.mode = score;
        this.rankWidth = 150;
        this.nameWidth = 120;
        this.scoreWidth = 100;
        this.pictureWidth = 120;
        this.regionCache = new ConcurrentHashMap<>();
        this.friendScores = new ArrayList<>();
        this.topScores = new ArrayList<>();
        this.requests = new ArrayList<>();
        this.parentScreen = screen;
        this.uiSkin = new Skin(Gdx.files.internal("data/fb/uiskin.json"));
        this.scoreSkin = new Skin(Gdx.files.internal("data/fb/highscores.json"));
        Table table = new Table();
        addActor(table);
        table.setFillParent(true);  // make table take up whole stage
        table.setWidth(380);
        table.setHeight(480);
        table.row();
        this.scrollContent = new Table(this.uiSkin);
        ScrollPane pane = new ScrollPane(this.scrollContent);
        pane.setWidth(800.0f);
        pane.setHeight(480.0f);
        // Horizontal scrolling is off and vertical scrolling is on. Overscroll is off on both
        // axes, so the list stops hard at its ends.
        pane.setScrollingDisabled(true, false);
        pane.setOverscroll(false, false);
        this.scrollContent.pad(10);
        this.scrollContent.row();
        table.add(pane);
    }

    @Override
    public void dispose() {
        super.dispose();
        // Stage.dispose does not free Skin textures, so both skins are released here.
        this.uiSkin.dispose();
        this.scoreSkin.dispose();
    }

}
