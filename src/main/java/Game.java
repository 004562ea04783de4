/*
 * Runs one session of a vertically scrolling shooter on a 176 by 264 area and does all per-frame
 * work inside paint, not act. keyPressed and keyReleased record the held direction and the fire
 * state. Each paint call then does the following in order: it resets everything if isDead is set,
 * scrolls a tile map drawn into an off-screen image, and draws the enemy, bullet, HL and plane
 * layers and the score. It then applies held-key movement and fires weapons on frame-count
 * cooldowns. Plane position and weapon levels are static fields of OurPla, and map progress is the
 * static whichMap.
 */
import com.nokia.mid.ui.DirectGraphics;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Game implements GameCanvas {
    private DirectGraphics directGraphics;
    Random ran = new Random();
    Econt econt; // 敌机控制
    Bcont bcont; // 子弹控制
    boolean keyLock = false;
    OurPla our; // 己方战机
    /**
     * Only the most recently pressed non-fire key is kept, so a second direction replaces the
     * first; 0 means no direction is held.
     */
    int key = 0; //以是否按键来判断战机是否移动
    boolean keyLeft, keyRight, keyUp, keyDown;

    int shootKey = 0;
    int shootKey1 = 0;
    int releaseKey = 0;
    /**
     * A key change sets this to 0 and paint increments it, so held movement starts on the third
     * paint after a press. The first two frames rely on the single 5-pixel step from keyPressed.
     */
    int keyTime = 0; // 加快战机移动用
    boolean pause = false; // 是否暂停
    /**
     * Used as a horizontal margin: the plane steps left only while Ax exceeds 14 and right only
     * while Ax is below 162.
     */
    int halfSize = 14; // 1/2战机尺寸
    OBSrc ob; // 点射子弹显示
    /**
     * Frames since the last primary shot, compared against the fire cooldowns; times1 does the
     * same for the secondary weapon, and times2 is only ever reset here.
     */
    int times = 0;
    int times1 = 0;
    int times2 = 0;

    /**
     * Best score, read from MainCanvas.hi when the game is built and again on every death reset.
     */
    static int tSco; // 最高记录
    /**
     * True between a press and a release of KEY_SHOOT_B; paint reads it for repeat fire when
     * autoShoot is off.
     */
    static boolean shootHeld = false;

    /**
     * Frames the fire key has been held, pinned at 4 once reached.
     */
    int hTime = 0;
    /**
     * When true, paint fires whenever a cooldown allows, with no key needed, and a KEY_SHOOT_B
     * press makes no shot of its own.
     */
    static boolean autoShoot = true;
    int shootKeyPressed;
    /**
     * Holds six rows of four 44-pixel tiles, one row taller than the scroll window it is slid
     * through.
     */
    Image buff; // 地图

    MSrc mSrc; // 地图
    // 显示地图的帧数
    int mapTime;
    // 地形的下一块
    static int whichMap = 0;
    int whichSW = -1;

    /**
     * The grid object is taken once in the constructor and read on every redraw of buff.
     */
    int[][] buf;

    static HL hl;
    Save save = new Save();

    static boolean isBoss = false;
    /**
     * While true the map neither scrolls nor loads rows. In this class it is set by the boss check
     * in paint and cleared only by the death reset.
     */
    static boolean mapStop = false;
    /**
     * When set, the next paint restores the starting state and switches to the welcome screen.
     */
    static boolean isDead;
    /**
     * False selects the arrow keys for movement, true the number keys 1 to 9.
     */
    static boolean eightDerict = false;

    /**
     * Vertical offset at which buff is drawn; cycles from -44 up to -1.
     */
    int buffY = -44;
    MainCanvas mainCanvas;

    /**
     * Builds the controllers and map source, takes the tile grid and the high score, and allocates
     * buff. Any exception is swallowed, so fields after the failing step stay null.
     */
    public Game(MainCanvas main) {
        try {
            mainCanvas = main;
            econt = new Econt();
            bcont = new Bcont();
            our = new OurPla();
            ob = new OBSrc();
            mSrc = new MSrc();
            buf = mSrc.getBuff(); // 获取地图 buf
            tSco = MainCanvas.hi.getPara();
            buff = Image.createImage(176, 264); // 创建 buff 图片
            hl = new HL();
        } catch (Exception e) {
        }
    }

    /**
     * Empty; per-frame updates happen in paint.
     */
    public void act() {

    }

    /**
     * A fire key never overwrites key, so a held direction keeps moving the plane while firing.
     */
    public void keyPressed(int keyCode) {
        if (keyCode != KeyDefines.KEY_SHOOT_A && keyCode != KeyDefines.KEY_SHOOT_B) {
            key = keyCode;
            keyTime = 0;
        }
        // Tested before the pause return below, so the same key both pauses and resumes.
        if (keyCode == KeyDefines.KEY_PAUSE) {
            pause = !pause;
        }
        // While paused the keys neither move the plane nor fire.
        if (pause) return;
        // Bounds are tested before stepping, so the plane can pass them by up to one step: with Ax
        // at 15, left gives 10.
        if (!eightDerict) {
            if (keyCode == KeyDefines.KEY_LEFT && OurPla.Ax > halfSize) {
                OurPla.Ax -= 5;
            }
            if (keyCode == KeyDefines.KEY_RIGHT && OurPla.Ax < 176 - halfSize) {
                OurPla.Ax += 5;
            }
            if (keyCode == KeyDefines.KEY_DOWN && OurPla.Ay < 213) {
                OurPla.Ay += 5;
            }
            if (keyCode == KeyDefines.KEY_UP && OurPla.Ay > 30) {
                OurPla.Ay -= 5;
            }
        }
        // In eight-way mode the number keys 1 to 9 move the plane as laid out on the keypad.
        // Diagonals move by 4 on each axis and straight moves by 5.
        if (eightDerict) {
            if (keyCode == Canvas.KEY_NUM1) {
                if (OurPla.Ax > halfSize) {
                    OurPla.Ax -= 4;
                }
                if (OurPla.Ay > 30) {
                    OurPla.Ay -= 4;
                }
            }
            if (keyCode == Canvas.KEY_NUM4 && OurPla.Ax > halfSize) {
                OurPla.Ax -= 5;
            }
            if (keyCode == Canvas.KEY_NUM7) {
                if (OurPla.Ax > halfSize) {
                    OurPla.Ax -= 4;
                }
                if (OurPla.Ay < 213) {
                    OurPla.Ay += 4;
                }
            }
            if (keyCode == Canvas.KEY_NUM9) {
                if (OurPla.Ax < 176 - halfSize) {
                    OurPla.Ax += 4;
                }
                if (OurPla.Ay < 213) {
                    OurPla.Ay += 4;
                }
            }
            if (keyCode == Canvas.KEY_NUM6 && OurPla.Ax < 176 - halfSize) {
                OurPla.Ax += 5;
            }
            if (keyCode == Canvas.KEY_NUM8 && OurPla.Ay < 213) {
                OurPla.Ay += 5;
            }
            if (keyCode == Canvas.KEY_NUM2 && OurPla.Ay > 30) {
                OurPla.Ay -= 5;
            }

            if (keyCode == Canvas.KEY_NUM3) {
                if (OurPla.Ax < 176 - halfSize) {
                    OurPla.Ax += 4;
                }
                if (OurPla.Ay > 30) {
                    OurPla.Ay -= 4;
                }
            }
        }
        // Manual fire only; each primary level has its own cooldown in frames counted by times.
        if (keyCode == KeyDefines.KEY_SHOOT_B) {
            shootHeld = true;
            if (!autoShoot) {
                // A return on an unexpired cooldown also skips the secondary checks. The secondary
                // is therefore tried only after the primary has fired on this press, or straight
                // away when weaponLev is above 3.
                if (OurPla.weaponLev == 0) {
                    if (times < 15) {
                        return;
                    }
                    shootKey = 1;
                    times = 0;
                    ob.createBul(OurPla.Ax, OurPla.Ay, OurPla.weaponLev);
                    if (!OurPla.hasSW) GameSound.shoot(6);
                }
                if (OurPla.weaponLev == 1) {
                    if (times < 12) {
                        return;
                    }
                    shootKey = 1;
                    times = 0;
                    ob.createBul(OurPla.Ax, OurPla.Ay, OurPla.weaponLev);
                    if (!OurPla.hasSW) GameSound.shoot(6);
                }
                if (OurPla.weaponLev == 2) {
                    if (times < 8) {
                        return;
                    }
                    shootKey = 1;
                    times = 0;
                    ob.createBul(OurPla.Ax, OurPla.Ay, OurPla.weaponLev);
                    if (!OurPla.hasSW) GameSound.shoot(6);
                }
                if (OurPla.weaponLev == 3) {
                    if (times < 8) {
                        return;
                    }
                    shootKey = 1;
                    times = 0;
                    ob.createBul(OurPla.Ax, OurPla.Ay, OurPla.weaponLev);
                    if (!OurPla.hasSW) GameSound.shoot(6);
                }
                // Secondary cooldowns, counted by times1: 18 frames at level 0, 15 at level 1, and
                // 11 at levels 2 and 3.
                if (OurPla.weaponLev1 == 0) {
                    if (times1 < 18) {
                        return;
                    }
                    times1 = 0;
                    ob.createBul0(OurPla.Ax, OurPla.Ay, OurPla.weaponLev1);
                }
                if (OurPla.weaponLev1 == 1) {
                    if (times1 < 15) {
                        return;
                    }
                    times1 = 0;
                    ob.createBul0(OurPla.Ax, OurPla.Ay, OurPla.weaponLev1);
                }

                if (OurPla.weaponLev1 == 2) {
                    if (times1 < 11) {
                        return;
                    }
                    times1 = 0;
                    ob.createBul0(OurPla.Ax, OurPla.Ay, OurPla.weaponLev1);
                }
                if (OurPla.weaponLev1 == 3) {
                    if (times1 < 11) {
                        return;
                    }
                    times1 = 0;
                    ob.createBul0(OurPla.Ax, OurPla.Ay, OurPla.weaponLev1);
                }
            }
        }
        if (keyCode == KeyDefines.KEY_SHOOT_A) {
            // disArm is set before the energy test, so it is set even when energy is too low for
            // the rest.
            if (OurPla.hasSW) {
                OurPla.disArm = true;
            }
            if (HL.energy < 9) {
                return;
            }
            if (!OurPla.hasSW) {
                // The slot is Ax divided by 22, giving 0 to 7 across the 176-pixel width; with Ax
                // at 88 it is slot 4. The slot is claimed only if hl reports it present, and it is
                // then cleared in hl.
                if (hl.getHas(OurPla.Ax / 22)) {
                    OurPla.whichSW = OurPla.Ax / 22;
                    OurPla.hasSW = true;
                    hl.setHas(OurPla.Ax / 22, false);
                    GameSound.shoot(4);
                }
            }
        }
    }

    public void keyReleased(int keyCode) {
        if (keyCode != KeyDefines.KEY_SHOOT_A && keyCode != KeyDefines.KEY_SHOOT_B) {
            // Only releasing the key currently stored stops movement. Releasing an older direction
            // leaves key alone but still restarts keyTime, which delays held movement by two
            // frames.
            if (keyCode == key) {
                key = 0;
            }
            keyTime = 0;
        }
        if (keyCode == KeyDefines.KEY_SHOOT_B) {
            // Ends repeat fire and restarts the four-frame hold count.
            shootHeld = false;
            hTime = 0;
        }
    }

    /**
     * Called once per frame to advance and draw the game. The order is: reset, pause, map update,
     * layers, HUD, movement, then firing. An early return in firing ends the frame.
     */
    public void paint(Graphics g) {
        try {
            // Restores five lives, base weapons and the start position 88,208. It empties the
            // bullet and enemy arrays, resets the map, energy and HL, and switches to the welcome
            // screen; the rest of this frame still runs with the reset state.
            if (isDead) {
                OurPla.life = 5;
                OurPla.weaponLev = 0; // 子弹
                OurPla.weaponLev1 = 0; // 炸弹
                OurPla.Ax = 88; // 飞机定位
                OurPla.Ay = 208;
                // 子弹敌机
                for (int i = 0; i < BSrc.b.length; i++) {
                    BSrc.b[i] = null;
                    BSrc.b2[i] = null;
                }
                for (int i = 0; i < ESrc.e.length; i++) {
                    ESrc.e[i] = null;
                }

                mSrc.setMSrc();
                HL.energy = 0;
                HL.totalE = 20;
                hl.setInit();
                buffY = -44;
                times2 = 0;

                whichMap = 0;
                mapTime = 0;
                isDead = false;
                tSco = MainCanvas.hi.getPara();
                mapStop = false;
                isBoss = false;
                MainCanvas.changeCanvas(MainCanvas.WELCOME);
            }

            // A paused frame returns before any drawing, so no counter advances.
            if (pause) return;

            if (mapTime == 0) {
                Graphics bu = buff.getGraphics();
                bu.setColor(0, 0, 0);
                bu.fillRect(0, 0, 176, 264);
                // Rows are drawn from last to first, each cell 44 pixels square. Only tile numbers
                // 0 to 58 are drawn, so any other value leaves that cell black.
                for (int i = buf.length - 1; i >= 0; i--) {
                    for (int j = 0; j < buf[i].length; j++) {
                        if (buf[i][j] >= 0 && buf[i][j] < 59) {
                            bu.drawImage(MSrc.images[buf[i][j]], j * 44, i * 44,
                                    Graphics.TOP | Graphics.LEFT);
                        }
                    }
                }
            }

            // With isBoss set and the next row in this list, scrolling freezes. While stopped,
            // mapTime is not incremented and stays 0, so buff is rebuilt from buf every frame.
            if (!mapStop && (whichMap == 140 || whichMap == 152 ||
                    whichMap == 161 || whichMap == 184 || whichMap == 207 ||
                    whichMap == 219 || whichMap == 214 || whichMap == 235 ||
                    whichMap == 247 || whichMap == 297 || whichMap == 260 ||
                    whichMap == 289 || whichMap == 353 || whichMap == 390 ||
                    whichMap == 411 || whichMap == 425 || whichMap == 438 ||
                    whichMap == 459 || whichMap == 480 || whichMap == 519 ||
                    whichMap == 539 || whichMap == 556 || whichMap == 586 ||
                    whichMap == 650 || whichMap == 808) && isBoss) {
                mapTime = 0;
                times2 = 0;
                mapStop = true;
            }

            // Every 44 frames the next map row is loaded. Rows past 809 leave the game, and the
            // listed rows save progress.
            if (!mapStop && ++mapTime > 43) {
                mapTime = 0;
                if (whichMap > 809) MainCanvas.changeCanvas(MainCanvas.WELCOME);
                // The five listed rows pass 0 to 4 to saveEP before that row is loaded.
                if (whichMap == 140) save.saveEP(0);
                if (whichMap == 261) save.saveEP(1);
                if (whichMap == 390) save.saveEP(2);
                if (whichMap == 520) save.saveEP(3);
                if (whichMap == 651) save.saveEP(4);
                mSrc.getMap(whichMap);
                whichMap++;
            }

            // Both cooldown counters advance once per unpaused frame; a reset to 0 followed by
            // this increment means a 15-frame cooldown fires every 15th frame.
            times++;

            times1++;

            // buffY moves from -44 to -1 and wraps at 0, so each cycle lasts 44 frames, the same
            // period as mapTime. The wrap frame is therefore followed by a mapTime 0 frame that
            // redraws buff with the newly loaded row.
            g.drawImage(buff, 0, buffY, Graphics.TOP | Graphics.LEFT);
            if (!mapStop) {
                buffY++;
                if (buffY == 0) {
                    buffY = -44;
                }
            }
            // Later calls paint over earlier ones: bcont.draw2, enemies, bullets, bombs, HL, then
            // the plane on top.
            bcont.draw2(g);

            econt.draw(g); // 画出敌机
            bcont.draw(g); // 画出己方子弹和对方子弹

            bcont.draw1(g); // 画出炸弹

            hl.draw(g);

            our.draw(g); // 画出飞机
            g.setColor(255, 255, 0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.drawString(MainCanvas.score + "", 174, 12,
                    Graphics.RIGHT | Graphics.TOP);

            // Once the current score reaches tSco, the HI line shows the live score instead.
            if (MainCanvas.score >= tSco)
                g.drawString("HI:" + MainCanvas.score, 174, 2,
                        Graphics.RIGHT | Graphics.TOP);
            else
                g.drawString("HI:" + tSco, 174, 2,
                        Graphics.RIGHT | Graphics.TOP);
            // Once row 809 is loaded the ending text shows over the map until the game leaves.
            if (whichMap > 809) {
                g.setColor(255, 255, 0);
                g.drawString("The Mission Completed.", 40, 40,
                        Graphics.TOP | Graphics.LEFT);
                g.drawString("But Where Is The GAYA?", 40, 60,
                        Graphics.TOP | Graphics.LEFT);
                g.drawString("If You Can't Find,", 40, 80,
                        Graphics.TOP | Graphics.LEFT);
                g.drawString("Please Waiting....", 40, 100,
                        Graphics.TOP | Graphics.LEFT);
            }

            if (!eightDerict) {
                // The increment sits in the first test, so it always runs. From the third frame
                // after a key change, a held key moves 8 pixels per frame. The lower limit here is
                // 208, against 213 in keyPressed.
                if (++keyTime > 2 && key == KeyDefines.KEY_LEFT && OurPla.Ax > halfSize) {
                    OurPla.Ax -= 8;
                }
                if (keyTime > 2 && key == KeyDefines.KEY_RIGHT &&
                        OurPla.Ax < 176 - halfSize) {
                    OurPla.Ax += 8;
                }
                if (keyTime > 2 && key == KeyDefines.KEY_UP && OurPla.Ay > 30) {
                    OurPla.Ay -= 8;
                }
                if (keyTime > 2 && key == KeyDefines.KEY_DOWN &&
                        OurPla.Ay < 208) {
                    OurPla.Ay += 8;
                }
            }
            if (eightDerict) {
                if (++keyTime > 2 && key == Canvas.KEY_NUM4 && OurPla.Ax > halfSize) {
                    OurPla.Ax -= 8;
                }
                if (keyTime > 2 && key == Canvas.KEY_NUM6 &&
                        OurPla.Ax < 176 - halfSize) {
                    OurPla.Ax += 8;
                }
                if (keyTime > 2 && key == Canvas.KEY_NUM2 && OurPla.Ay > 30) {
                    OurPla.Ay -= 8;
                }

                if (keyTime > 2 && key == Canvas.KEY_NUM8 &&
                        OurPla.Ay < 208) {
                    OurPla.Ay += 8;
                }

                // Held diagonals move 6 pixels on each axis per frame.
                if (keyTime > 2 && key == Canvas.KEY_NUM1) {
                    if (OurPla.Ax > halfSize) {
                        OurPla.Ax -= 6;
                    }
                    if (OurPla.Ay > 30) {
                        OurPla.Ay -= 6;
                    }
                }
                if (keyTime > 2 && key == Canvas.KEY_NUM3) {
                    if (OurPla.Ax < 176 - halfSize) {
                        OurPla.Ax += 6;
                    }
                    if (OurPla.Ay > 30) {
                        OurPla.Ay -= 6;
                    }
                }
                if (keyTime > 2 && key == Canvas.KEY_NUM7) {
                    if (OurPla.Ax > halfSize) {
                        OurPla.Ax -= 6;
                    }

                    if (OurPla.Ay < 208) {
                        OurPla.Ay += 6;
                    }
                }
                if (keyTime > 2 && key == Canvas.KEY_NUM9) {
                    if (OurPla.Ax < 176 - halfSize) {
                        OurPla.Ax += 6;
                    }
                    if (OurPla.Ay < 208) {
                        OurPla.Ay += 6;
                    }
                }
            }

            // The fire key must be held four frames before repeat fire starts, and pinning hTime
            // at 4 keeps it there while held. The cooldowns match auto fire below.
            if (!autoShoot && shootHeld && ++hTime >= 4) {
                hTime = 4;
                if (OurPla.weaponLev == 0) {
                    if (times < 15) {
                        return;
                    }
                    shootKey = 1;
                    times = 0;
                    ob.createBul(OurPla.Ax, OurPla.Ay, OurPla.weaponLev);
                    if (!OurPla.hasSW) GameSound.shoot(6);
                }

                if (OurPla.weaponLev == 1) {
                    if (times < 12) {
                        return;
                    }
                    shootKey = 1;
                    times = 0;
                    ob.createBul(OurPla.Ax, OurPla.Ay, OurPla.weaponLev);
                    if (!OurPla.hasSW) GameSound.shoot(6);
                }
                if (OurPla.weaponLev >= 2) {
                    if (times < 8) {
                        return;
                    }
                    shootKey = 1;
                    times = 0;
                    ob.createBul(OurPla.Ax, OurPla.Ay, OurPla.weaponLev);
                    if (!OurPla.hasSW) GameSound.shoot(6);
                }

                if (OurPla.weaponLev1 == 0) {
                    if (times1 < 18) {
                        return;
                    }
                    times1 = 0;
                    ob.createBul0(OurPla.Ax, OurPla.Ay, OurPla.weaponLev1);
                }
                if (OurPla.weaponLev1 == 1) {
                    if (times1 < 15) {
                        return;
                    }
                    times1 = 0;
                    ob.createBul0(OurPla.Ax, OurPla.Ay, OurPla.weaponLev1);
                }

                if (OurPla.weaponLev1 >= 2) {
                    if (times1 < 11) {
                        return;
                    }

                    times1 = 0;
                    ob.createBul0(OurPla.Ax, OurPla.Ay, OurPla.weaponLev1);
                }
            }
            // Cooldowns are 15, 12 and 8 frames for primary levels 0, 1 and 2 or more, and 18, 15
            // and 11 for the secondary. At both level 0, the primary fires every 15 frames. The
            // secondary is checked only on those frames: times1 is 15 at the first (too low) and
            // 30 at the second, so it fires every 30 frames.
            if (!autoShoot)
                return;
            if (OurPla.weaponLev == 0) {
                if (times < 15) {
                    return;
                }
                shootKey = 1;
                times = 0;
                ob.createBul(OurPla.Ax, OurPla.Ay, OurPla.weaponLev);
                if (!OurPla.hasSW) GameSound.shoot(6);
            }

            if (OurPla.weaponLev == 1) {
                if (times < 12) {
                    return;
                }
                shootKey = 1;
                times = 0;
                ob.createBul(OurPla.Ax, OurPla.Ay, OurPla.weaponLev);
                if (!OurPla.hasSW) GameSound.shoot(6);
            }
            if (OurPla.weaponLev >= 2) {
                if (times < 8) {
                    return;
                }
                shootKey = 1;
                times = 0;
                ob.createBul(OurPla.Ax, OurPla.Ay, OurPla.weaponLev);
                if (!OurPla.hasSW) GameSound.shoot(6);
            }

            if (OurPla.weaponLev1 == 0) {
                if (times1 < 18) {
                    return;
                }
                times1 = 0;
                ob.createBul0(OurPla.Ax, OurPla.Ay, OurPla.weaponLev1);
            }
            if (OurPla.weaponLev1 == 1) {
                if (times1 < 15) {
                    return;
                }
                times1 = 0;
                ob.createBul0(OurPla.Ax, OurPla.Ay, OurPla.weaponLev1);
            }

            if (OurPla.weaponLev1 >= 2) {
                if (times1 < 11) {
                    return;
                }

                times1 = 0;
                ob.createBul0(OurPla.Ax, OurPla.Ay, OurPla.weaponLev1);
            }
        } catch (Exception e) {
            // An exception ends this frame after printing its trace; the next paint runs normally
            // from the stored state.
            e.printStackTrace();
        }
    }

    /**
     * These lifecycle hooks are empty here.
     */
    public void continueGame() {
    }

    public void loadGame() {
    }

    public void pauseGame() {
    }

    public void startGame() {
    }

    public void seting() {
    }

    /**
     * Returns the HL built by the most recent Game constructor, since the field is static.
     */
    static HL getHL() {
        return hl;
    }
}
