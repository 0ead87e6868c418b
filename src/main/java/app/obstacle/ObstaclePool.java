/*
 * Keeps a libGDX pool of reusable obstacles and defines their kinds, collision sizes and hit
 * states. Obstacle.spawn picks a random kind from one of four level sets and centres its bounds on
 * the spawn point. update(float) moves it and frees it once it is far behind the player, update()
 * applies contact damage, reset() applies the current power-up, and draw picks an effect by hit
 * state. Every removal takes the obstacle out of world.level.obstacles.items and then calls
 * release, which drops it from active2 and returns it to the pool. ObstacleKind ties each kind to
 * its sprite, destroy animation, tint and ObstacleType size.
 */
package app.obstacle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

import app.assets.Assets;
import app.core.Animation;
import app.game.Player;
import app.game.BaseObstacle;
import app.gameplay.GameWorld;
import app.power.PowerUps;

import java.util.ArrayList;

 /**
  * Obstacle is a non-static inner class, so every obstacle reaches the player, power-ups and
  * effects through this pool's world.
  */
 public final class ObstaclePool
   extends Pool
 {
   /**
    * Shared by all obstacles made by this pool; it must be set before any obstacle updates or
    * draws.
    */
   GameWorld world;
   /**
    * Holds obstacles passed to track; release removes them, and an obstacle that was never tracked
    * is simply not found.
    */
   private ArrayList<Obstacle> active2;
   
   @Override
   protected final Object newObject()
   {
      // Called by Pool.obtain when no freed obstacle is left; the inherited max (10 here) fills
      // all four arguments, so a fresh obstacle sits at (10, 10) with a 10 by 10 box until spawn
      // sets it.
      return new Obstacle(max, max, max, max);
   }
   
   

   public ObstaclePool(GameWorld paramGameWorld)
   {
     // Initial capacity 6; libGDX Pool keeps at most 10 freed obstacles, and any further freed
     // ones are discarded.
     super(6, 10);
     this.world = paramGameWorld;
     this.active2 = new ArrayList();
   }
   
   public final void track(Obstacle paramObstacle)
   {
     this.active2.add(paramObstacle);
   }
   

   public final void release(Obstacle paramObstacle)
   {
     this.active2.remove(paramObstacle);
     // The obstacle leaves active2 before it is freed, so the pool never hands out one that is
     // still tracked.
     super.free(paramObstacle);
   }
   

   /**
    * Collision sizes in world units: each region size is divided by 40, so an 80 by 60 pixel
    * region gives 2.0 by 1.5. The constants read Assets when the enum is first used, so the
    * sprites must be loaded by then.
    */
   public enum ObstacleType
   {
     Barrel(Assets.barrelSprite.getRegionWidth() / 40.0F, Assets.barrelSprite.getRegionHeight() / 40.0F), 
     Box(Assets.boxAltSprite.getRegionWidth() / 40.0F, Assets.boxAltSprite.getRegionHeight() / 40.0F), 
     /**
      * The dish box is 0.5 lower than its sprite, so the player must overlap more of it before
      * contact counts.
      */
     Dish(Assets.dish1Sprite.getRegionWidth() / 40.0F, Assets.dish1Sprite.getRegionHeight() / 40.0F - 0.5F), 
     WaterPit(Assets.waterPitBridgeSprite.getRegionWidth() / 40.0F, Assets.waterPitBridgeSprite.getRegionHeight() / 40.0F), 
     Stone(Assets.blueRockSprite.getRegionWidth() / 40.0F, Assets.blueRockSprite.getRegionHeight() / 40.0F), 
     /**
      * Zero size; pairs with ObstacleKind.Obs, which has no sprite.
      */
     Obs(0.0F, 0.0F), 
     /**
      * These three BG2 boxes are narrowed by 1.0 against their sprites.
      */
     Bg2_Rock(Assets.brownRockSprite.getRegionWidth() / 40.0F - 1.0F, Assets.brownRockSprite.getRegionHeight() / 40.0F), 
     Bg2_Lava(Assets.lavaSprite.getRegionWidth() / 40.0F - 1.0F, Assets.lavaSprite.getRegionHeight() / 40.0F), 
     BG2_Skeleton(Assets.skeletonSprite.getRegionWidth() / 40.0F - 1.0F, Assets.skeletonSprite.getRegionHeight() / 40.0F), 
     BG2_Spike(Assets.spikesSprite.getRegionWidth() / 40.0F, Assets.spikesSprite.getRegionHeight() / 40.0F), 
     BG2_WaterPit(Assets.waterSprite.getRegionWidth() / 40.0F, Assets.waterSprite.getRegionHeight() / 40.0F), 
     BG3_Barrel(Assets.barrelsSprite.getRegionWidth() / 40.0F, Assets.barrelsSprite.getRegionHeight() / 40.0F), 
     BG3_Box(Assets.boxesSprite.getRegionWidth() / 40.0F, Assets.boxesSprite.getRegionHeight() / 40.0F), 
     BG3_Rock(Assets.cityRockSprite.getRegionWidth() / 40.0F, Assets.cityRockSprite.getRegionHeight() / 40.0F), 
     BG3_Fence(Assets.fenceSprite.getRegionWidth() / 40.0F, Assets.fenceSprite.getRegionHeight() / 40.0F), 
     BG3_WaterPit(Assets.waterPitCitySprite.getRegionWidth() / 40.0F, Assets.waterPitCitySprite.getRegionHeight() / 40.0F), 
     BG4_Fence(Assets.fence2Sprite.getRegionWidth() / 40.0F, Assets.fence2Sprite.getRegionHeight() / 40.0F), 
     BG4_GreenRock(Assets.greenRockSprite.getRegionWidth() / 40.0F, Assets.greenRockSprite.getRegionHeight() / 40.0F), 
     BG4_Trap(Assets.trapSprite.getRegionWidth() / 40.0F, Assets.trapSprite.getRegionHeight() / 40.0F), 
     BG4_Tree(Assets.treeSprite.getRegionWidth() / 40.0F, Assets.treeSprite.getRegionHeight() / 40.0F), 
     BG4_Wagon(Assets.wagonSprite.getRegionWidth() / 40.0F, Assets.wagonSprite.getRegionHeight() / 40.0F), 
     /**
      * The skull is sized from its first animation frame.
      */
     SKULL(Assets.skullFrames[0].getRegionWidth() / 40.0F, Assets.skullFrames[0].getRegionHeight() / 40.0F);
     
     float width;
     float height;
     

     private ObstacleType(float paramFloat1, float paramFloat2)
     {
       this.width = paramFloat1;
       this.height = paramFloat2;
     }
     
     public final float getWidth2() {
       return this.width;
     }
     
     public final float getHeight2() {
       return this.height;
     }
   }
   
   /**
    * The obstacle's kind is held in kind and its hit state in hitState, both inherited from
    * BaseObstacle.
    */
   public final class Obstacle extends BaseObstacle
   {
     /**
      * Lowest point of a skull's up and down motion; spawn sets it to the spawn height for skulls
      * and to 0 for all other kinds.
      */
     public float baseY;
     
 
     /**
      * One-shot latch for the bubble, radio wave and cloud checks; spawn clears it for each new
      * use.
      */
     boolean collided;
     
     /**
      * Starts as Obs, marked dead and inactive; spawn must pick a real kind before the obstacle is
      * updated or drawn.
      */
     public Obstacle(float x, float y, float width, float height)
     {
       this.position = new Vector2(x, y);
       this.velocity = new Vector2();
       this.bounds = new Rectangle(x, y, width, height);
       this.kind = ObstaclePool.ObstacleKind.Obs;
       this.hitState = ObstaclePool.HitState.withoutHit;
       this.dead = true;
       this.hitTime = 0.0F;
       this.active = false;
       this.baseY = 0.0F;
       this.collided = false;
     }
     

     /**
      * The x speed stays at -3, so a bobbing skull also drifts left by 3 units per unit of the
      * update time step.
      */
     private void setVelocityY(float paramFloat)
     {
       this.velocity.set(-3.0F, paramFloat);
     }
     
     /**
      * Takes the centre x and y and a level set from 1 to 4. Pooled objects keep their old values,
      * so all per-use state is reset first.
      */
     public final void spawn(float paramFloat1, float paramFloat2, int paramInt)
     {
       this.dead = true;
       this.collided = false;
       this.active = false;
       this.hitState = ObstaclePool.HitState.withoutHit;
       this.hitTime = 0.0F;
       this.baseY = 0.0F;
       
       // MathUtils.random includes both ends, so each of the six kinds in a set has a 1 in 6
       // chance, and the skull is in every set.
       int i = MathUtils.random(1, 6);
   
 
       // Any set other than 1 to 4 leaves kind as it was before.
       switch (paramInt)
       {
       case 1: 
         switch (i) {
         case 1:  this.kind = ObstaclePool.ObstacleKind.BARREL; break;
         case 2:  this.kind = ObstaclePool.ObstacleKind.BOX;
           break;
         case 3:  this.kind = ObstaclePool.ObstacleKind.DISH;
           break;
         case 4:  this.kind = ObstaclePool.ObstacleKind.STONE;
           break;
         case 5:  this.kind = ObstaclePool.ObstacleKind.WATERPIT;
           break;
         case 6:  this.kind = ObstaclePool.ObstacleKind.SKULL;
         }
         break;
       case 2: 
         switch (i) {
         case 1:  this.kind = ObstaclePool.ObstacleKind.BG2_Lava; break;
         case 2:  this.kind = ObstaclePool.ObstacleKind.BG2_Rock;
           break;
         case 3:  this.kind = ObstaclePool.ObstacleKind.BG2_Skeleton;
           break;
         case 4:  this.kind = ObstaclePool.ObstacleKind.BG2_Spike;
           break;
         case 5:  this.kind = ObstaclePool.ObstacleKind.BG2_WaterPit;
           break;
         case 6:  this.kind = ObstaclePool.ObstacleKind.SKULL;
         }
         
         break;
       case 3: 
         switch (i) {
         case 1:  this.kind = ObstaclePool.ObstacleKind.BG3_Barrel; break;
         case 2:  this.kind = ObstaclePool.ObstacleKind.BG3_Box;
           break;
         case 3:  this.kind = ObstaclePool.ObstacleKind.BG3_Fence;
           break;
         case 4:  this.kind = ObstaclePool.ObstacleKind.BG3_Rock;
           break;
         case 5:  this.kind = ObstaclePool.ObstacleKind.BG3_WaterPit;
           break;
         case 6:  this.kind = ObstaclePool.ObstacleKind.SKULL;
         }
         
         break;
       case 4: 
         switch (i) {
         case 1:  this.kind = ObstaclePool.ObstacleKind.BG4_Fence; break;
         case 2:  this.kind = ObstaclePool.ObstacleKind.BG4_GreenRock;
           break;
         case 3:  this.kind = ObstaclePool.ObstacleKind.BG4_Trap;
           break;
         case 4:  this.kind = ObstaclePool.ObstacleKind.BG4_Tree;
           break;
         case 5:  this.kind = ObstaclePool.ObstacleKind.BG4_Wagon;
           break;
         case 6:  this.kind = ObstaclePool.ObstacleKind.SKULL;
         }
         
       }
       
       // Water pits take their bounds from the sprite itself, everything else from its size type.
       if ((this.kind.getSprite() == Assets.waterPitBridgeSprite) || 
         (this.kind.getSprite() == Assets.waterSprite) || 
         (this.kind.getSprite() == Assets.waterPitCitySprite)) {
         // Bounds are centred on the spawn point: at (20, 3) with size 2 by 1.5 the box is (19,
         // 2.25, 2, 1.5).
         this.bounds.set(paramFloat1 - this.kind.getSpriteWidth() / 2.0F, paramFloat2 - this.kind.getSpriteHeight() / 2.0F, this.kind.getSpriteWidth(), this.kind.getSpriteHeight());
         this.position.set(paramFloat1, paramFloat2);
       } else {
         this.bounds.set(paramFloat1 - this.kind.getSizeType().getWidth2() / 2.0F, paramFloat2 - this.kind.getSizeType().getHeight2() / 2.0F, this.kind.getSizeType().getWidth2(), this.kind.getSizeType().getHeight2());
         this.position.set(paramFloat1, paramFloat2);
       }
       
 
 
 
 
       // Skulls are recognised by sprite identity; this works because SKULL holds the same
       // Assets.skullFrames[0] reference.
       if (this.kind.getSprite() == Assets.skullFrames[0]) {
         this.baseY = this.position.y;
       }
       // Non-skull obstacles stay still until a power-up hit gives them a velocity.
       this.velocity.set(0.0F, 0.0F);
     }
     
 
     @Override
     public final void removeIfTouchingGunBox()
     {
       for (int i = 0; i < ObstaclePool.this.world.pickupManager.gunBoxes.size(); i++) {
         if (app.core.Collision.overlaps(this.bounds, ObstaclePool.this.world.pickupManager.gunBoxes.get(i).bounds)) {
           ObstaclePool.this.world.level.obstacles.items.remove(this);
           ObstaclePool.this.release(this);
           break;
         }
       }
     }
     
 
     @Override
     public final void reset()
     {
       // Chain saw, cloud power and punch destroy any obstacle with a destroy animation that
       // overlaps a power attack; bubble and radio wave only affect kinds marked as power
       // targets.
       if ((!ObstaclePool.this.world.bob.weapon.equals(PowerUps.PowerType.ChainSaw)) && 
         (!ObstaclePool.this.world.bob.weapon.equals(PowerUps.PowerType.Cloudpower)) && 
         (!ObstaclePool.this.world.bob.weapon.equals(PowerUps.PowerType.punch))) {
         if (ObstaclePool.this.world.bob.weapon.equals(PowerUps.PowerType.BubblePower))
         {
           // Once any power attack is attached, this obstacle copies its velocity so they
           // move together; the first overlap attaches an item and ends the check.
           if (this.kind.isPowerTarget()) { for (int j = 0; j < ObstaclePool.this.world.powerUps.attacks.size(); j++)
             {
               if (ObstaclePool.this.world.powerUps.attacks.get(j).active) {
                 this.velocity.set(ObstaclePool.this.world.powerUps.attacks.get(j).velocity);
               }
               else if ((app.core.Collision.overlaps(this.bounds, ObstaclePool.this.world.powerUps.attacks.get(j).bounds)) && (!this.collided)) {
                 ObstaclePool.this.world.powerUps.attacks.get(j).active = true;
                 this.hitState = ObstaclePool.HitState.HitBy_PowerUp_Fly;
                 this.collided = true;
                 return;
               }
               
             }
           }
         }
         else if (ObstaclePool.this.world.bob.weapon.equals(PowerUps.PowerType.RadioWave)) {
           if (this.kind.isPowerTarget()) { for (int j = 0; j < ObstaclePool.this.world.powerUps.attacks.size(); j++)
             {
               if ((app.core.Collision.overlaps(this.bounds, ObstaclePool.this.world.powerUps.attacks.get(j).bounds)) && (!this.collided)) {
                 // Sends the obstacle right and upward at 10 units per unit of time; starting at y
                 // 3 it passes 12 after 0.9, and update(float) then removes it.
                 this.velocity.set(Player.runSpeed + 15.0F, 10.0F);
                 this.hitState = ObstaclePool.HitState.HitBy_PowerUp_Fly;
                 this.collided = true;
                 return;
               }
             }
           }
         }
       }
       else if (this.kind.getAnimation() != null) {
         // Kinds without a destroy animation (the water pits and Obs) ignore these three weapons;
         // the HitByPowerUp check stops one obstacle from being counted twice.
         for (int k = 0; k < ObstaclePool.this.world.powerUps.attacks.size(); k++) {
           if ((app.core.Collision.overlaps(this.bounds, ObstaclePool.this.world.powerUps.attacks.get(k).bounds)) && 
             (!this.hitState.equals(ObstaclePool.HitState.HitByPowerUp))) {
             this.hitTime = 0.0F;
             this.hitState = ObstaclePool.HitState.HitByPowerUp;
             // One count for each obstacle destroyed by chain saw, cloud power or punch through
             // this path.
             ObstaclePool.this.world.bob.punchObstacleHits += 1;
             // Only BG3_Barrel is marked animated, so only it starts the shared barrel blast.
             if (this.kind.isAnimated()) {
               ObstaclePool.this.world.barrelBlastEffect.start();
               ObstaclePool.this.world.barrelBlastEffect.setPosition(this.position.x, this.position.y + this.kind.getSpriteWidth() / 2.0F);
             }
             return;
           }
         }
       }
     }
     
 
     @Override
     public final void update()
     {
       // hurt is set on every damaging hit, so while it stays true no further contact costs
       // health; obstacles already hit by a power-up or droid ammo never hurt.
       if ((!ObstaclePool.this.world.bob.hurt) && 
         (app.core.Collision.overlaps(this.bounds, ObstaclePool.this.world.bob.bounds)) && 
         (!this.hitState.equals(ObstaclePool.HitState.HitByPowerUp)) && 
         (!this.hitState.equals(ObstaclePool.HitState.HitbyDroidAmmo))) {
         // With the chain saw, touching a destructible obstacle destroys it instead of hurting the
         // player.
         if ((ObstaclePool.this.world.bob.weapon == PowerUps.PowerType.ChainSaw) && (this.kind.getAnimation() != null)) {
           this.hitTime = 0.0F;
           this.hitState = ObstaclePool.HitState.HitByPowerUp;
           if (this.kind.isAnimated()) {
             ObstaclePool.this.world.barrelBlastEffect.start();
             ObstaclePool.this.world.barrelBlastEffect.setPosition(this.position.x, this.position.y + this.kind.getSpriteWidth() / 2.0F);
           }
         }
         else if ((ObstaclePool.this.world.bob.state == Player.PlayerState.Bob_State_Jump) && (this.kind.getSprite() == Assets.skullFrames[0])) {
           this.hitTime = 0.0F;
           this.hitState = ObstaclePool.HitState.HitByPowerUp;
         }
         else {
           // Water pits hurt the player but stay in place; the hurt flag keeps them from hurting
           // again while it is set.
           if (this.kind.getAnimation() == null) {
             ObstaclePool.this.world.bob.hurtTime = System.currentTimeMillis();
             ObstaclePool.this.world.bob.hurt = true;
             ObstaclePool.this.world.bob.health -= 1;
           }
           else {
             this.hitTime = 0.0F;
             ObstaclePool.this.world.bob.hurtTime = System.currentTimeMillis();
             ObstaclePool.this.world.bob.hurt = true;
             this.hitState = ObstaclePool.HitState.HitByBob;
             ObstaclePool.this.world.bob.health -= 1;
           }
           // At health 0 the game-over sound plays instead of the hit sound; health below 0 plays
           // nothing.
           if ((app.core.Settings.sfxEnabled) && (ObstaclePool.this.world.bob.health > 0)) {
             Assets.heroHitSound.play();
           } else if ((app.core.Settings.sfxEnabled) && (ObstaclePool.this.world.bob.health == 0)) {
             Assets.gameOverSound.play();
           }
         }
       }
     }
     
 
 
 
 
 
     /**
      * Advances timers, motion and removal by the given time step.
      */
     @Override
     public final void update(float paramFloat)
     {
       // hitTime is the clock for hit animations; every hit resets it to zero so the effect
       // starts from its first frame.
       this.hitTime += paramFloat;
       
       if (ObstaclePool.this.world.bob.weapon.equals(PowerUps.PowerType.Cloudpower)) {
         if (this.kind.getAnimation() != null) {
           // Fires once when the obstacle is strictly between 13 and 15 units ahead: with the
           // player at x 100, that is x between 113 and 115.
           if ((this.position.x < ObstaclePool.this.world.bob.position.x + 15.0F) && (this.position.x > ObstaclePool.this.world.bob.position.x + 13.0F)) {
             if (!this.collided) {
               this.collided = true;
               ObstaclePool.this.world.bob.shielded = true;
               ObstaclePool.this.world.bob.lightningReady = true;
               ObstaclePool.this.world.powerUps.spawnPowerUp();
             }
           }
         }
       }
       // Obstacles more than 20 units ahead stay frozen; only nearer ones move.
       if (this.position.x < ObstaclePool.this.world.bob.position.x + 20.0F) {
         // Skulls bob up and down above their spawn height.
         if (this.kind.getSprite() == Assets.skullFrames[0]) {
           if (!this.collided) {
             if (this.dead) {
               setVelocityY(2.5F);
               // Example with baseY 3: the skull rises at 2.5 to 4.5 in 0.6, then falls at 5 back
               // to 3 in 0.3, and repeats.
               if (this.position.y >= this.baseY + 1.5F) {
                 this.dead = false;
               }
             } else {
               setVelocityY(-5.0F);
               if (this.position.y <= this.baseY) {
                 this.dead = true;
               }
             }
           }
         }
         this.position.add(this.velocity.x * paramFloat, this.velocity.y * paramFloat);
         
         // Bounds are recentred from the size type after each move, so they follow the obstacle.
         this.bounds.x = (this.position.x - this.kind.getSizeType().getWidth2() / 2.0F);
         this.bounds.y = (this.position.y - this.kind.getSizeType().getHeight2() / 2.0F);
       }
       // An obstacle more than 10 units behind the player, or one that flew above y 12, is removed
       // and returned to the pool.
       if ((this.position.x < ObstaclePool.this.world.bob.position.x - 10.0F) || (this.position.y > 12.0F)) {
         this.dead = true;
         ObstaclePool.this.world.level.obstacles.items.remove(this);
         ObstaclePool.this.release(this);
       }
     }
     
 
 
 
 
 
     @Override
     public final void draw(SpriteBatch paramSpriteBatch, ShapeRenderer paramShapeRenderer)
     {
       paramSpriteBatch.begin();
       paramShapeRenderer.begin(ShapeRenderer.ShapeType.Line);
       if (this.hitState == ObstaclePool.HitState.HitByBob) {
         // hitTime counts from the hit, so the puff starts at its first frame; the obstacle is
         // released once the animation reports frame index 6.
         TextureAtlas.AtlasSprite localAtlasSprite = (TextureAtlas.AtlasSprite)Assets.puffAnim.getFrameAt(this.hitTime, 1);
         localAtlasSprite.setPosition(this.position.x, this.position.y);
         localAtlasSprite.draw(paramSpriteBatch);
         if (Assets.puffAnim.frameIndex == 6) {
           ObstaclePool.this.world.level.obstacles.items.remove(this);
           ObstaclePool.this.release(this);
         }
         
       }
       else if (this.hitState == ObstaclePool.HitState.HitByPowerUp) {
         if (this.kind.isAnimated()) {
           // Plays the shared blast effect with the frame delta; this branch releases nothing, so
           // the obstacle leaves through the off-screen test in update(float).
           ObstaclePool.this.world.barrelBlastEffect.draw(paramSpriteBatch, Gdx.graphics.getDeltaTime());
         }
         else {
           TextureAtlas.AtlasSprite localAtlasSprite = (TextureAtlas.AtlasSprite)this.kind.getAnimation().getFrameAt(this.hitTime, 1);
           localAtlasSprite.setPosition(this.position.x, this.position.y);
           // The frame is tinted with the kind's colour, then set back to white, because the same
           // frame object can be drawn later for other obstacles.
           localAtlasSprite.setColor(this.kind.getRed(), this.kind.getGreen(), this.kind.getBlue(), 1.0F);
           localAtlasSprite.draw(paramSpriteBatch);
           localAtlasSprite.setColor(1.0F, 1.0F, 1.0F, 1.0F);
           if (this.kind.getAnimation().frameIndex == 6) {
             ObstaclePool.this.world.level.obstacles.items.remove(this);
             ObstaclePool.this.release(this);
           }
         }
       }
       else if (this.hitState == ObstaclePool.HitState.HitBy_PowerUp_Fly) {
         // Only power-target kinds reach this state, and exactly those three (DISH, BG3_Fence,
         // SKULL) have a flying sprite. The rotation adds up by 5 degrees on each draw, around the
         // sprite's centre.
         this.kind.getFlyingSprite().setOrigin(this.kind.getFlyingSprite().getWidth() / 2.0F, this.kind.getFlyingSprite().getHeight() / 2.0F);
         this.kind.getFlyingSprite().rotate(5.0F);
         this.kind.getFlyingSprite().setPosition(this.position.x - Assets.bubbleGunBubbleSprite.getWidth(), this.position.y);
         this.kind.getFlyingSprite().draw(paramSpriteBatch);
       }
       else if (this.hitState == ObstaclePool.HitState.HitbyDroidAmmo) {
         TextureAtlas.AtlasSprite localAtlasSprite = (TextureAtlas.AtlasSprite)Assets.blastPuffAnim.getFrameAt(this.hitTime, 1);
         localAtlasSprite.setPosition(this.position.x, this.position.y);
         localAtlasSprite.draw(paramSpriteBatch);
         if (Assets.blastPuffAnim.frameIndex == 6) {
           ObstaclePool.this.world.level.obstacles.items.remove(this);
           ObstaclePool.this.release(this);
         }
       }
       else if (this.active) {
         drawSprite(paramSpriteBatch);
         ObstaclePool.this.world.sparkEffect.draw(paramSpriteBatch, Gdx.graphics.getDeltaTime());
       } else {
         drawSprite(paramSpriteBatch);
       }
       paramSpriteBatch.end();
       paramShapeRenderer.end();
     }
     


     /**
      * Centres the sprite on the position; skulls draw the first frame of the skull animation.
      */
     private void drawSprite(SpriteBatch paramSpriteBatch)
     {
       if (this.kind.getSprite() == Assets.skullFrames[0]) {
         TextureAtlas.AtlasSprite localAtlasSprite = (TextureAtlas.AtlasSprite)Assets.skullAnim.getFrame(0);
         localAtlasSprite.setPosition(this.position.x - localAtlasSprite.getWidth() / 2.0F, this.position.y - localAtlasSprite.getHeight() / 2.0F);
         localAtlasSprite.draw(paramSpriteBatch);
       }
       else {
         TextureAtlas.AtlasSprite localAtlasSprite = this.kind.getSprite();
         localAtlasSprite.setPosition(this.position.x - localAtlasSprite.getWidth() / 2.0F, this.position.y - localAtlasSprite.getHeight() / 2.0F);
         localAtlasSprite.draw(paramSpriteBatch);
       }
     }
   }
   
   /**
    * Fixed data for each kind: sprite, destroy animation, power-target flag, tint as 0 to 255
    * values, flying sprite, animated flag and size type.
    */
   public enum ObstacleKind {
     BARREL(Assets.barrelSprite, Assets.explode2Anim, false, 255.0F, 255.0F, 255.0F, null, false, ObstaclePool.ObstacleType.Barrel), 
     BOX(Assets.boxAltSprite, Assets.puffSmallAnim, false, 90.0F, 48.0F, 5.0F, null, false, ObstaclePool.ObstacleType.Box), 
     DISH(Assets.dish1Sprite, Assets.puffSmallAnim, true, 81.0F, 196.0F, 249.0F, Assets.dish2Sprite, false, ObstaclePool.ObstacleType.Dish), 
     WATERPIT(Assets.waterPitBridgeSprite, null, false, 255.0F, 255.0F, 255.0F, null, false, ObstaclePool.ObstacleType.WaterPit), 
     STONE(Assets.blueRockSprite, Assets.puffSmallAnim, false, 11.0F, 198.0F, 90.0F, null, false, ObstaclePool.ObstacleType.Stone), 
     /**
      * Only the default kind from the constructor; it has no sprite, animation or size.
      */
     Obs(null, null, false, 255.0F, 255.0F, 255.0F, null, false, null), 
     
     BG2_Rock(Assets.brownRockSprite, Assets.puffSmallAnim, false, 123.0F, 48.0F, 11.0F, null, false, ObstaclePool.ObstacleType.Bg2_Rock), 
     BG2_Lava(Assets.lavaSprite, Assets.puffSmallAnim, false, 142.0F, 47.0F, 0.0F, null, false, ObstaclePool.ObstacleType.Bg2_Lava), 
     BG2_Skeleton(Assets.skeletonSprite, Assets.puffSmallAnim, false, 255.0F, 255.0F, 255.0F, null, false, ObstaclePool.ObstacleType.BG2_Skeleton), 
     BG2_Spike(Assets.spikesSprite, Assets.puffSmallAnim, false, 124.0F, 75.0F, 51.0F, null, false, ObstaclePool.ObstacleType.BG2_Spike), 
     BG2_WaterPit(Assets.waterSprite, null, false, 255.0F, 255.0F, 255.0F, null, false, ObstaclePool.ObstacleType.BG2_WaterPit), 
     
     BG3_Barrel(Assets.barrelsSprite, Assets.explode2Anim, false, 255.0F, 255.0F, 255.0F, null, true, ObstaclePool.ObstacleType.BG3_Barrel), 
     BG3_Box(Assets.boxesSprite, Assets.puffSmallAnim, false, 124.0F, 75.0F, 51.0F, null, false, ObstaclePool.ObstacleType.BG3_Box), 
     BG3_Rock(Assets.cityRockSprite, Assets.puffSmallAnim, false, 124.0F, 75.0F, 51.0F, null, false, ObstaclePool.ObstacleType.BG3_Rock), 
     BG3_Fence(Assets.fenceSprite, Assets.puffSmallAnim, true, 124.0F, 75.0F, 51.0F, Assets.fenceAltSprite, false, ObstaclePool.ObstacleType.BG3_Fence), 
     BG3_WaterPit(Assets.waterPitCitySprite, null, false, 255.0F, 255.0F, 255.0F, null, false, ObstaclePool.ObstacleType.BG3_WaterPit), 
     
     BG4_Fence(Assets.fence2Sprite, Assets.puffSmallAnim, false, 142.0F, 47.0F, 0.0F, null, false, ObstaclePool.ObstacleType.BG4_Fence), 
     BG4_GreenRock(Assets.greenRockSprite, Assets.puffSmallAnim, false, 11.0F, 198.0F, 90.0F, null, false, ObstaclePool.ObstacleType.BG4_GreenRock), 
     BG4_Trap(Assets.trapSprite, Assets.puffSmallAnim, false, 123.0F, 48.0F, 11.0F, null, false, ObstaclePool.ObstacleType.BG4_Trap), 
     BG4_Tree(Assets.treeSprite, Assets.puffSmallAnim, false, 53.0F, 91.0F, 3.0F, null, false, ObstaclePool.ObstacleType.BG4_Tree), 
     BG4_Wagon(Assets.wagonSprite, Assets.puffSmallAnim, false, 238.0F, 157.0F, 15.0F, null, false, ObstaclePool.ObstacleType.BG4_Wagon), 
     
     SKULL(Assets.skullFrames[0], Assets.puffSmallAnim, true, 233.0F, 239.0F, 78.0F, Assets.skullSprite, false, ObstaclePool.ObstacleType.SKULL);
     
     
 
 
 
 
     /**
      * Drawn while the obstacle is unhit; spawn, update and drawSprite also compare it by identity
      * to find water pits and skulls.
      */
     com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite sprite;
     
 
 
 
 
 
     /**
      * Null for the water pits and Obs, which makes them indestructible obstacles that hurt the
      * player without vanishing.
      */
     Animation animation;
     
 
 
 
 
 
     /**
      * True only for DISH, BG3_Fence and SKULL, the kinds that bubble and radio wave attacks can
      * send flying.
      */
     boolean powerTarget;
     
 
 
 
 
 
     /**
      * Stored as 0 to 1 for setColor: BOX's 90 becomes 90 / 255, about 0.353.
      */
     float red;
     
 
 
 
 
 
     float green;
     
 
 
 
 
 
     float blue;
     
 
 
 
 
 
     /**
      * Drawn spinning after a bubble or radio wave hit; set only for the three power-target kinds.
      */
     com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite flyingSprite;
     
 
 
 
 
 
     /**
      * True only for BG3_Barrel, which uses the shared barrel blast instead of its own animation
      * frames.
      */
     boolean animated;
     
 
 
 
 
 
     /**
      * Gives the collision size used by spawn and by every move in update(float).
      */
     ObstaclePool.ObstacleType sizeType;
     
 
 
 
 
 
     private ObstacleKind(TextureAtlas.AtlasSprite s2, Animation a, boolean b, float t, float t1, float t2, TextureAtlas.AtlasSprite s3, boolean b1, ObstaclePool.ObstacleType obstacle)
     {
       this.sprite = s2;
       this.animation = a;
       this.powerTarget = b;
       this.red = (t / 255.0F);
       this.green = (t1 / 255.0F);
       this.blue = (t2 / 255.0F);
       this.flyingSprite = s3;
       this.animated = b1;
       this.sizeType = obstacle;
     }
     
     public final Animation getAnimation() {
       return this.animation;
     }
     
     public final ObstaclePool.ObstacleType getSizeType() {
       return this.sizeType;
     }
     
     public final TextureAtlas.AtlasSprite getSprite() {
       return this.sprite;
     }
     
     public final TextureAtlas.AtlasSprite getFlyingSprite() {
       return this.flyingSprite;
     }
     
     public final float getRed() {
       return this.red;
     }
     
     public final float getGreen() {
       return this.green;
     }
     
     public final float getBlue() {
       return this.blue;
     }
     
     public final boolean isPowerTarget() {
       return this.powerTarget;
     }
     
     public final boolean isAnimated() {
       return this.animated;
     }
     
     /**
      * The same pixels to units rule as ObstacleType but without its offsets; used for water pit
      * bounds and the blast position.
      */
     public final float getSpriteWidth() {
       return this.sprite.getRegionWidth() / 40.0F;
     }
     
     public final float getSpriteHeight() {
       return this.sprite.getRegionHeight() / 40.0F;
     }
   }
   
   /**
    * Chooses which effect draw shows for the obstacle.
    */
   public enum HitState {
     /**
      * The state given by spawn; draw shows the plain sprite.
      */
     withoutHit, 
     
 
 
 
     /**
      * Set by a damaging contact; draw plays the puff, then releases the obstacle.
      */
     HitByBob, 
     
 
 
 
     /**
      * Draw plays the blast puff, and contact no longer hurts the player.
      */
     HitbyDroidAmmo, 
     
 
 
 
     /**
      * Set by chain saw, cloud or punch hits and by jumping on a skull; contact no longer hurts.
      */
     HitByPowerUp, 
     
 
 
 
     /**
      * Set by bubble and radio wave hits; draw spins the flying sprite.
      */
     HitBy_PowerUp_Fly;
   }
 }
