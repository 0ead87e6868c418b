/*
 * Sets up one level's scrolling world and then places each wave of platforms and what stands on
 * them. The constructor fills a pool of 60 PlatformBuilder pieces and builds four two-layer
 * parallax backgrounds. It picks one background at random, with its matching music, and records
 * its number in pattern, which becomes the row of every piece placed afterwards. spawnWave derives
 * a difficulty from the player's distanceRun, then takes a start piece, a run of middle pieces and
 * an end piece from the pool in order and appends them to active. While doing so it puts zombies,
 * obstacles, a power-up and coin groups at offsets from each piece's cursor. spawnLongWave lays a
 * fixed ten-piece row with only coins, and both methods advance the shared static
 * PlatformBuilder.xOffset and raise baseY by one per row.
 */
package actors;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import app.assets.Assets;
import app.core.ParallaxBackground;
import app.core.ParallaxLayer;
import app.game.PlatformBuilder;
import game.attacks.ZombiePool;
import game.blocks.CoinGroupPool;
import app.obstacle.ObstaclePool;
import app.powerups.PowerUpPool;
import app.gameplay.GameWorld;
import app.power.EnemyGroup;
import app.power.ObstacleGroup;
import app.power.PowerUpGroup;
import app.power.CoinGroups;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Builds the platform rows of each wave and places enemies, bullets, power-ups and coin groups on
 * them. One background and music pair is chosen per instance.
 */
public final class LevelSpawner {
    /**
     * Each track is paired with the background of the same position by the switch in the
     * constructor.
     */
    public Music musicFirst = Assets.gameplay1Music;
    public Music musicSecond = Assets.gameplay2Music;
    public Music musicThird = Assets.gameplay3Music;
    public Music musicFourth = Assets.gameplayMusic;
    public GameWorld game;
    /**
     * Used only for the 50% chance of an uncounted zombie on a row's start piece.
     */
    Random random = new Random();
    public int difficulty;
    /**
     * spawnedCount counts zombies and obstacles placed in the current wave and is compared with
     * spawnLimit, which spawnWave sets to 1, 2 or 3; power-ups and coins ignore both.
     */
    public int spawnedCount;
    public int spawnLimit;
    /**
     * This class only reads bonusReady and only clears bonusPending, so one pending bonus yields
     * at most one power-up.
     */
    public boolean bonusPending;
    public boolean bonusReady;
    /**
     * Index of the next unused piece in pool; spawnWave wraps it to 0 once past 35, so a wave of
     * at most 9 pieces that starts at 35 ends at 44, inside the 60 pieces.
     */
    public int poolIndex;
    /**
     * Height given to every piece of the next row. spawnWave resets it to -2 once it reaches 1, so
     * rows cycle through heights -1, 0, -2, -1, 0, -2 and so on.
     */
    public float baseY = -1f;
    /**
     * 1 to 4, matching the chosen background; copied into each piece's row.
     */
    public int pattern;
    public List<PlatformBuilder> pool;
    /**
     * Every placed piece is appended here, and nothing in this class removes any.
     */
    public List<PlatformBuilder> active;
    public PlatformBuilder current;
    public EnemyGroup enemies;
    public ObstacleGroup obstacles;
    public PowerUpGroup powerups;
    public CoinGroups coins;

    public ParallaxBackground patternOne;
    public ParallaxBackground patternTwo;
    public ParallaxBackground patternThree;
    public ParallaxBackground patternFour;
    public ParallaxBackground currentPattern;
    public Music currentMusic;

    public LevelSpawner(GameWorld game) {
        this.game = game;
        this.difficulty = 0;
        this.spawnLimit = 0;
        this.pattern = 0;
        spawnedCount = 0;
        enemies = new EnemyGroup(game);
        obstacles = new ObstacleGroup(game);
        powerups = new PowerUpGroup(game);
        coins = new CoinGroups(game);
        poolIndex = 0;
        pool = new ArrayList<>();
        active = new ArrayList<>();
        // Pieces are reused by index rather than created per wave.
        for (int i = 0; i < 60; i++) {
            PlatformBuilder p = new PlatformBuilder();
            pool.add(p);
        }
        // The four layer sets differ only in their sprites and in the x part of the last vector of
        // the second layer.
        ParallaxLayer[] patternOneLayers = {
                new ParallaxLayer(Assets.bgSprite1, new Vector2(0f, 0f), new Vector2(0f, 0f),
                        new Vector2(0f, 0f)),
                new ParallaxLayer(Assets.parallaxSprite1, new Vector2(2f, 0f),
                        new Vector2(0, 0f), new Vector2(-0.5f, 500))
        };
        ParallaxLayer[] patternTwoLayers = {
                new ParallaxLayer(Assets.bgSprite2, new Vector2(0f, 0f), new Vector2(0f, 0f),
                        new Vector2(0f, 0f)),
                new ParallaxLayer(Assets.parallax2Sprite, new Vector2(2f, 0f),
                        new Vector2(0, 0f), new Vector2(-1.2f, 500))
        };
        ParallaxLayer[] patternThreeLayers = {
                new ParallaxLayer(Assets.bg3Sprite, new Vector2(0f, 0f), new Vector2(0f, 0f),
                        new Vector2(0f, 0f)),
                new ParallaxLayer(Assets.parallax3Sprite, new Vector2(2f, 0f), new Vector2(0f, 0f),
                        new Vector2(-0.00f, 500))
        };
        ParallaxLayer[] patternFourLayers = {
                new ParallaxLayer(Assets.bg4Sprite, new Vector2(0f, 0f), new Vector2(0f, 0f),
                        new Vector2(0f, 0f)),
                new ParallaxLayer(Assets.bg4ParallaxSprite, new Vector2(2f, 0f), new Vector2(0f, 0f),
                        new Vector2(-0.35f, 500))
        };
        patternOne = new ParallaxBackground(patternOneLayers, new Vector2(10f, 0f));
        patternTwo = new ParallaxBackground(patternTwoLayers, new Vector2(10f, 0f));
        patternThree = new ParallaxBackground(patternThreeLayers, new Vector2(10f, 0f));
        patternFour = new ParallaxBackground(patternFourLayers, new Vector2(10f, 0f));

        // Both bounds are inclusive, so each of the four cases can be chosen.
        int selectedPattern = MathUtils.random(1, 4);
        switch (selectedPattern) {
            case 1 -> {
                currentPattern = patternOne;
                currentMusic = musicFirst;
            }
            case 2 -> {
                currentPattern = patternTwo;
                currentMusic = musicSecond;
            }
            case 3 -> {
                currentPattern = patternThree;
                currentMusic = musicThird;
            }
            case 4 -> {
                currentPattern = patternFour;
                currentMusic = musicFourth;
            }
        }
        // Gives the same number as selectedPattern, derived from which background was stored.
        if (currentPattern == patternOne) pattern = 1;
        else if (currentPattern == patternTwo) pattern = 2;
        else if (currentPattern == patternThree) pattern = 3;
        else if (currentPattern == patternFour) pattern = 4;
    }

    /**
     * Reuses a pooled zombie, so every state flag, its speed and its type are reset before it is
     * activated. Nothing is spawned once the wave's limit is reached.
     */
    private void spawnEnemy(float x, float y, boolean isEffectMaker) {
        if (spawnedCount < spawnLimit) {
            EnemyGroup grp = enemies;
            ZombiePool.Zombie zombie = (ZombiePool.Zombie) grp.zombiePool.obtain();
            // Bounds come from the first walk frame at 40 pixels per world unit, e.g. an 80 by 120
            // pixel frame gives 2 by 3 units.
            float worldW = Assets.zombieWalkFrames[0].getRegionWidth() / 40f;
            float worldH = Assets.zombieWalkFrames[0].getRegionHeight() / 40f;
            zombie.bounds.set(x, y, worldW, worldH);
            zombie.position.set(x,y);
            zombie.state = ZombiePool.ZombieState.normal;
            zombie.speed = 0f;
            // Inclusive range, so exactly one of the three type branches runs.
            int randomType = MathUtils.random(1, 3);
            if (randomType == 1) zombie.type = ZombiePool.EnemyType.enemy1;
            else if (randomType == 2) zombie.type = ZombiePool.EnemyType.enemy2;
            else if (randomType == 3) zombie.type = ZombiePool.EnemyType.enemy3;
            zombie.startTime = 0;
            zombie.visible = false;
            zombie.hit = false;
            zombie.active = false;
            zombie.dead = false;
            zombie.setVelocity(-0f, -4f);

            grp.zombiePool.activate(zombie);
            grp.items.add(zombie);

            // enemies spawned alongside a row start do not count towards the limit
            if (!isEffectMaker) {
                spawnedCount++;
            }
        }
    }

    /**
     * Picks a type from 1 to 5 and places the item; unlike zombies and obstacles, it is not capped
     * by spawnLimit.
     */
    private void spawnPowerup(float x, float y) {
        PowerUpGroup grp = powerups;
        int idx = MathUtils.random(1, 5);
        // avoid giving the same power-up type the player picked last
        if (idx == grp.world.bob.weapon.getId()) {
            // Shifts to the next id and wraps 5 to 1, e.g. a weapon id of 3 turns a roll of 3 into
            // 4, and an id of 5 turns a roll of 5 into 1.
            if (idx == 5) idx = 1;
            else idx = idx + 1;
        }
        PowerUpPool.PowerUpItem item = (PowerUpPool.PowerUpItem) grp.powerUpPool.obtain();
        Assets.radioWaveSprite85.getRegionWidth();
        Assets.radioWaveSprite85.getRegionHeight();
        item.setup(x, y, idx);
        grp.powerUpPool.track(item);
        grp.items.add(item);
    }

    /**
     * Shares spawnedCount and spawnLimit with counted zombies, so each obstacle uses one slot of
     * the wave's budget.
     */
    private void spawnBullet(float x, float y) {
        if (spawnedCount < spawnLimit) {
            ObstacleGroup grp = obstacles;
            ObstaclePool.Obstacle o = (ObstaclePool.Obstacle) grp.obstaclePool.obtain();
            Assets.radioWaveSprite85.getRegionWidth();
            Assets.radioWaveSprite85.getRegionHeight();
            // Raised one unit above the given point and told the current pattern number, read
            // through the group's world.
            o.spawn(x, y + 1f, grp.world.level.pattern);
            grp.obstaclePool.track(o);
            grp.items.add(o);
            spawnedCount++;
        }
    }

    /**
     * Picks a coin layout and spawns it 0.65 above the given point; no limit applies.
     */
    private void spawnEffect(float x, float y) {
        CoinGroups grp = coins;
        int[][] layout = grp.patterns.pickShape();
        CoinGroupPool.CoinGroup g = (CoinGroupPool.CoinGroup) grp.coinGroupPool.obtain();
        g.spawnCoins(x, y + 0.65f, layout);
        grp.groups.add(g);
    }

    /**
     * Builds one row whose length and contents depend on how far the player has run. The counters
     * are reset first so each wave gets a fresh budget.
     */
    public final void spawnWave() {
        spawnedCount = 0;
        spawnLimit = 0;
        if (poolIndex > 35) poolIndex = 0;
        if (baseY >= 1f) baseY = -2f;
        // Under 200 gives difficulty 1 with a limit of 1, 200 to 599 gives 2 and 2, and 600 or
        // more gives 3 and 3.
        if (game.bob.distanceRun < 200) {
            difficulty = 1;
            spawnLimit = 1;
        } else if (game.bob.distanceRun >= 200 && game.bob.distanceRun < 600) {
            difficulty = 2;
            spawnLimit = 2;
        } else {
            difficulty = 3;
            spawnLimit = 3;
        }
        switch (difficulty) {
            case 1 -> {
                // Middle pieces number length - 2, so 4 to 7.
                int length = MathUtils.random(6, 9);// length determines how many pieces the row has
                current = pool.get(poolIndex);
                current.row = pattern;
                current.column = 1;
                current.heightOffset = baseY;
                current.place(current.row, current.column, current.heightOffset);
                active.add(current);
                if (random.nextFloat() > 0.5f) {
                    // Passing true keeps this zombie out of spawnedCount, so the row's single
                    // counted slot stays free for the middle.
                    spawnEnemy(current.cursor.x + 0.3f, current.cursor.y + 2.2f, true);
                }
                poolIndex++;
                for (int i = 0; i < length - 2; i++) {
                    current = pool.get(poolIndex);
                    current.row = pattern;
                    current.column = 2;
                    current.heightOffset = baseY;
                    current.place(current.row, current.column, current.heightOffset);
                    active.add(current);
                    // length - 4 is 2 to 5, always inside the loop. With length 6 it equals length
                    // / 3 (both 2), so that row gets no coin group.
                    if (i == length - 4) {
                        if (MathUtils.randomBoolean()) {
                            spawnBullet(current.cursor.x, current.cursor.y + 3.2f);
                        } else {
                            spawnEnemy(current.cursor.x, current.cursor.y + 2.2f, false);
                        }
                    } else if (i == length / 3) {
                        float effX = current.cursor.x;
                        float effY = current.heightOffset + Assets.bg3PlatformFlippedSprite.getHeight() + 1f;
                        spawnEffect(effX, effY);
                    }
                    poolIndex++;
                }
                current = pool.get(poolIndex);
                current.row = pattern;
                current.column = 3;
                current.heightOffset = baseY;
                current.place(current.row, current.column, current.heightOffset);
                active.add(current);
                poolIndex++;
                // The gap of 4 to 8 is added to the static offset shared by every PlatformBuilder,
                // so the next row starts further along.
                PlatformBuilder.xOffset += MathUtils.random(4, 8);
                baseY += 1f;
            }
            case 2 -> {
                // After subtracting 2 there are 4 to 6 middle pieces.
                int length = MathUtils.random(6, 8);
                length -= 2;
                current = pool.get(poolIndex);
                current.row = pattern;
                current.column = 1;
                current.heightOffset = baseY;
                current.place(current.row, current.column, current.heightOffset);
                active.add(current);
                if (random.nextFloat() > 0.5f) {
                    spawnEnemy(current.cursor.x + 0.3f, current.cursor.y + 2.2f, true);
                }
                poolIndex++;
                for (int i = 0; i < length; i++) {
                    current = pool.get(poolIndex);
                    current.row = pattern;
                    current.column = 2;
                    current.heightOffset = baseY;
                    current.place(current.row, current.column, current.heightOffset);
                    active.add(current);

                    // The last middle piece tries a counted zombie. Because the checks run in
                    // order, it wins over i == 4 when length is 5.
                    if (i == length - 1) {
                        spawnEnemy(current.cursor.x, current.cursor.y + 2.2f, false);
                    } else if (i == 1 || i == 4 || i == 7) {
                        if (MathUtils.randomBoolean()) {
                            spawnBullet(current.cursor.x, current.cursor.y + 3.2f);
                        } else {
                            spawnEnemy(current.cursor.x, current.cursor.y + 2.2f, false);
                        }
                    } else if (bonusReady && i == length / 2 && bonusPending) {
                        spawnPowerup(current.cursor.x, current.heightOffset + 4f);
                        bonusPending = false;
                    } else if (i == length / 3) {
                        float effX = current.cursor.x;
                        float effY = current.heightOffset + Assets.bg3PlatformFlippedSprite.getHeight() + 1f;
                        spawnEffect(effX, effY);
                    }
                    poolIndex++;
                }
                current = pool.get(poolIndex);
                current.row = pattern;
                current.column = 3;
                current.heightOffset = baseY;
                current.place(current.row, current.column, current.heightOffset);
                active.add(current);
                poolIndex++;
                PlatformBuilder.xOffset += MathUtils.random(4, 8);
                baseY += 1f;
            }
            case 3 -> {
                // Leaves 0 to 7 middle pieces. With 0 the loop is skipped and the row is just a
                // start and an end piece.
                int length = MathUtils.random(2, 9);
                length -= 2;
                current = pool.get(poolIndex);
                current.row = pattern;
                current.column = 1;
                current.heightOffset = baseY;
                current.place(current.row, current.column, current.heightOffset);
                active.add(current);
                if (random.nextFloat() > 0.5f) {
                    spawnEnemy(current.cursor.x + 0.3f, current.cursor.y + 2.2f, true);
                }
                poolIndex++;
                for (int i = 0; i < length; i++) {
                    current = pool.get(poolIndex);
                    current.row = pattern;
                    current.column = 2;
                    current.heightOffset = baseY;
                    current.place(current.row, current.column, current.heightOffset);
                    active.add(current);
                    // Rows of only 1 or 2 middle pieces get nothing placed on them apart from the
                    // start-piece zombie.
                    if (length > 2) {
                        if (i == length - 1) {
                            spawnEnemy(current.cursor.x, current.cursor.y + 2.2f, false);
                        } else if (i == 1 || i == 4 || i == 7) {
                            if (MathUtils.randomBoolean()) {
                                spawnBullet(current.cursor.x, current.cursor.y + 3.2f);
                            } else {
                                spawnEnemy(current.cursor.x, current.cursor.y + 2.2f, false);
                            }
                        } else if (!bonusReady && i == length / 2 && bonusPending) {
                            spawnPowerup(current.cursor.x, current.heightOffset + 4f);
                            bonusPending = false;
                        } else if (i == length / 3) {
                            float effX = current.cursor.x;
                            float effY = current.heightOffset + Assets.bg3PlatformFlippedSprite.getHeight() + 1f;
                            spawnEffect(effX, effY);
                        }
                    }
                    poolIndex++;
                }
                current = pool.get(poolIndex);
                current.row = pattern;
                current.column = 3;
                current.heightOffset = baseY;
                current.place(current.row, current.column, current.heightOffset);
                active.add(current);
                poolIndex++;
                // Same gap range as spawnWave, so row spacing does not depend on difficulty.
                PlatformBuilder.xOffset += MathUtils.random(4, 8);
                baseY += 1f;
            }
        }
    }

    /**
     * Lays a fixed row of a start piece, 8 middle pieces and an end piece, with coins only. It
     * neither wraps poolIndex or baseY nor touches the spawn counters, so it relies on spawnWave
     * having wrapped them.
     */
    public final void spawnLongWave() {
        current = pool.get(poolIndex);
        current.row = pattern;
        current.column = 1;
        current.heightOffset = baseY;
        current.place(current.row, current.column, current.heightOffset);
        active.add(current);
        poolIndex++;
        int pieces = 8;
        for (int i = 0; i < pieces; i++) {
            current = pool.get(poolIndex);
            current.row = pattern;
            current.column = 2;
            current.heightOffset = baseY;
            current.place(current.row, current.column, current.heightOffset);
            // The coin group goes on the second-last middle piece, with no extra +1 height as in
            // spawnWave.
            if (i == pieces - 2) {
                float effX = current.cursor.x;
                float effY = current.heightOffset + Assets.bg3PlatformFlippedSprite.getHeight();
                spawnEffect(effX, effY);
            }
            active.add(current);
            poolIndex++;
        }
        current = pool.get(poolIndex);
        current.row = pattern;
        current.column = 3;
        current.heightOffset = baseY;
        current.place(current.row, current.column, current.heightOffset);
        active.add(current);
        poolIndex++;
        // A gap of 6 to 8, never as short as the 4 that spawnWave can use.
        PlatformBuilder.xOffset += MathUtils.random(6, 8);
        baseY += 1f;
    }

    /**
     * Releases the four backgrounds' batches; the screen that owns this level calls it when it is
     * disposed.
     */
    public final void dispose() {
        patternOne.dispose();
        patternTwo.dispose();
        patternThree.dispose();
        patternFour.dispose();
    }
}
