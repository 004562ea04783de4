/*
 * Spawns bullets into two fixed pools of 100 Bullet objects that every instance shares. createBul
 * fires enemy patterns, and createBul0 fires kinds picked from player weapon state. Both reach the
 * pools only through setEW and setEW1, which reuse the first free or inactive slot. Each createBul
 * call advances instance counters by one, so firing gaps are measured in calls, and setTimes
 * restarts every wait. Sprite images and both pools are created once in the static initializer
 * when the class loads.
 */
import javax.microedition.lcdui.Image;

class BSrc{
  /**
   * Shared pools: b receives bullets from createBul via setEW, and b2 receives them from
   * createBul0 via setEW1. Both are allocated with 100 slots in the static block and start with
   * null entries.
   */
  static Bullet b[],b2[];
  /**
   * Per-instance call counters. Each createBul case uses times and/or times1 to count down to its
   * next volley. times2 and times3 are only cleared, by setTimes.
   */
  int times,times1,times2,times3;
  /**
   * Indexed 0 to 7 by createBul0 kinds 7 to 14. A value of 0, 1 or 2 picks the bullet index, and
   * any other value spawns nothing for that kind.
   */
  static int consSW[] = new int[8];
  /**
   * Fetched once per instance at construction. createBul0 asks it whether slot n is held before it
   * reads consSW.
   */
  HL hl = Game.getHL();

  /**
   * The static block fills only slots 0 to 8 of this array.
   */
  static Image b1[] = new Image[50];
  static{
    // Images load in order before the pools are created. If any createImage throws, the remaining
    // images and both pool allocations are skipped, b and b2 stay null, and the exception is only
    // printed.
    try{
      b1[0] = Image.createImage("/img/map/ew0.png");
      b1[1] = Image.createImage("/img/map/ew1.png");
      b1[2] = Image.createImage("/img/map/ew2.png");
      b1[3] = Image.createImage("/img/map/ew3.png");
      b1[4] = Image.createImage("/img/map/ew4.png");

      b1[5] = Image.createImage("/img/map/ew5.png");

      b1[6] = Image.createImage("/img/map/ew51.png");

      b1[7] = Image.createImage("/img/map/ew6.png");
      b1[8] = Image.createImage("/img/map/ew7.png");

      b = new Bullet[100];
      b2 = new Bullet[100];
    }catch(Exception e){e.printStackTrace();}
  }

  public BSrc(){
  }

  // Spawns enemy bullets for the given enemy pattern, paced by frame counters.
  public void createBul(int x,int y,int monster){
    // Any Exception thrown while spawning, including one from an unallocated pool, is printed and
    // swallowed rather than passed to the caller.
    try{
      switch(monster){
        case 0:
          // Each call adds one, so with == 40 the first shot comes on the 40th call. A failed
          // roll, about one in two, resets the counter to 0 and waits another 40 calls.
          ++times;
          if(times==40){
            if(Math.abs(Rand.nextInt())%2!=0){
              times = 0;
              return;
            }
            setEW(x,y,40+monster,monster+40,40,5,5);
            GameSound.shoot(0);
            // Setting 41 moves the count past 40, and from here it only rises. The == test no
            // longer matches, so this pattern fires once until setTimes resets it.
            times = 41;
          }
          break;
        case 1:
          ++times;
          if(times==40){
            // %3 != 0 skips two rolls in three, so this enemy fires about one time in three when
            // the count reaches 40. Like case 0, it then parks the counter at 41.
            if(Math.abs(Rand.nextInt())%3!=0){
              times = 0;
              return;
            }
            setEW(x,y,40,40,40,5,5);
            GameSound.shoot(0);
            times = 41;
          }
          break;
        case 2:
          ++times;
          if(times==40){
            if(Math.abs(Rand.nextInt())%2!=0){
              times = 0;
              return;
            }
            // Three bullets leave the same point, differing only in type (41, 42 and 43).
            // Resetting to 0 lets this repeat every 40 calls whenever the roll passes.
            setEW(x,y,40,40,41,5,5);
            setEW(x,y,40,40,42,5,5);
            setEW(x,y,40,40,43,5,5);
            GameSound.shoot(0);
            times = 0;
          }
          break;
        case 3:
          ++times;
          if(times==40){
            if(Math.abs(Rand.nextInt())%2!=0){
              times = 0;
              return;
            }
            setEW(x,y,40,41,40,6,6);
            GameSound.shoot(0);
            times = 0;
          }
          break;
        case 4:
          ++times;
          if(times==30) {
            // A failed roll returns from the method, so times1 below is not advanced on that call.
            // Its 50-call volley then lands one call later.
            if(Math.abs(Rand.nextInt())%2!=0){
              times = 0;
              return;
            }

            setEW(x+30,y,40,41,41,6,6);
            setEW(x+30,y,40,41,42,6,6);
            setEW(x+30,y,40,41,43,6,6);
            GameSound.shoot(0);
            times = 0;
          }
          // This second timer is independent of the first: the five-bullet burst every 50 calls
          // has no random skip.
          ++times1;
          if(times1==50) {
            setEW(x+30,y,40,41,41,6,6);
            setEW(x+30,y,40,41,44,6,6);
            setEW(x+30,y,40,41,45,6,6);
            setEW(x+30,y,40,41,46,6,6);
            setEW(x+30,y,40,41,47,6,6);
            times1 = 0;
          }
          break;
        case 5:
          ++times1;
          if(times1==40) {
            if(Math.abs(Rand.nextInt())%2!=0){
              times1 = 0;
              return;
            }

            setEW(x+30,y,40,41,41,6,6);
            setEW(x+30,y,40,41,44,6,6);
            setEW(x+30,y,40,41,45,6,6);
            setEW(x+30,y,40,41,46,6,6);
            setEW(x+30,y,40,41,47,6,6);
            GameSound.shoot(0);
            times1 = 0;
          }
          // Past a map value of 390, this enemy gains a second weapon on times. Here %3 == 0 skips
          // one roll in three, so it fires about two times in three.
          if (Game.whichMap>390){
            ++times;
            if(times>=40){
              if(Math.abs(Rand.nextInt())%3==0){
                times = 0;
                return;
              }
              setEW(x+10,y,42,42,41,8,6);
              GameSound.shoot(4);
              times = 0;
            }
          }
          break;
        case 6:
          ++times1;
          // Using >= rather than == still fires if the count was pushed past the threshold. A skip
          // on this timer returns before times is advanced below.
          if(times1>=35){
            if(Math.abs(Rand.nextInt())%3==0){
              times1 = 0;
              return;
            }

            setEW(x+58,y+50,42,42,41,8,6);
            GameSound.shoot(4);
            times1 = 0;
          }
          ++times;
          if(times>=40){
            if(Math.abs(Rand.nextInt())%2!=0){
              times = 0;
              return;
            }

            // Three spawn points, (x+20,y), (x+58,y+30) and (x+88,y+50), each get the same five
            // types, giving fifteen bullets per volley.
            setEW(x+20,y,40,41,41,6,6);
            setEW(x+20,y,40,41,44,6,6);
            setEW(x+20,y,40,41,45,6,6);
            setEW(x+20,y,40,41,46,6,6);
            setEW(x+20,y,40,41,47,6,6);

            setEW(x+58,y+30,40,41,41,6,6);
            setEW(x+58,y+30,40,41,44,6,6);
            setEW(x+58,y+30,40,41,45,6,6);
            setEW(x+58,y+30,40,41,46,6,6);
            setEW(x+58,y+30,40,41,47,6,6);

            setEW(x+88,y+50,40,41,41,6,6);
            setEW(x+88,y+50,40,41,44,6,6);
            setEW(x+88,y+50,40,41,45,6,6);
            setEW(x+88,y+50,40,41,46,6,6);
            setEW(x+88,y+50,40,41,47,6,6);
            times = 0;
          }
          break;
        case 7:
          ++times;
          if(times==30) {
              if(Math.abs(Rand.nextInt())%2!=0){
              times = 0;
              return;
            }

            // The x passed is OurPla.Ax rather than the enemy's own x, so the bullet starts at the
            // player's column while keeping the enemy's height plus 20.
            setEW(OurPla.Ax,y+20,43,44,56,40,5);
            GameSound.shoot(4);
            times = 0;
          }
          break;
        case 8:
          ++times1;
         if(times1==30) {
            if(Math.abs(Rand.nextInt())%2!=0){
              times1 = 0;
              return;
            }

            setEW(x+30,y,44,47,41,6,6);
            setEW(x+30,y,44,47,44,6,6);
            setEW(x+30,y,44,47,45,6,6);
            setEW(x+30,y,44,47,46,6,6);
            setEW(x+30,y,44,47,47,6,6);
            GameSound.shoot(0);
            times1 = 0;
          }
          break;
        case 9:
          ++times;
          if(times>=35){
            // One roll picks the volley. A roll of 0 is a five-way spread at x+30. A roll of 1 is
            // five bullets at offsets from x+140 to x+170. A roll of 2 combines a three-way spread
            // with those same five.
            int rand = Math.abs(Rand.nextInt())%3;
            if (rand==0){
              setEW(x+30, y+20, 40, 41, 41, 6, 6);
              setEW(x+30, y+20, 40, 41, 44, 6, 6);
              setEW(x+30, y+20, 40, 41, 45, 6, 6);
              setEW(x+30, y+20, 40, 41, 46, 6, 6);
              setEW(x+30, y+20, 40, 41, 47, 6, 6);
            }
            if(rand==1){
              setEW(x+146, y+10, 40, 41, 40, 6, 6);
              setEW(x+140, y+20, 40, 41, 40, 6, 6);
              setEW(x+156, y+30, 40, 41, 40, 6, 6);
              setEW(x+160, y+40, 40, 41, 40, 6, 6);
              setEW(x+170, y+50, 40, 41, 40, 6, 6);
            }
            if(rand==2){
              setEW(x+30, y+20, 40, 41, 41, 6, 6);
              setEW(x+30, y+20, 40, 41, 45, 6, 6);
              setEW(x+30, y+20, 40, 41, 47, 6, 6);

              setEW(x+146, y+10, 40, 41, 40, 6, 6);
              setEW(x+140, y+20, 40, 41, 40, 6, 6);
              setEW(x+156, y+30, 40, 41, 40, 6, 6);
              setEW(x+160, y+40, 40, 41, 40, 6, 6);
              setEW(x+170, y+50, 40, 41, 40, 6, 6);
            }
            times = 0;
          }
          ++times1;
          if(times1>=45) {
            // Only rolls 0 and 1 fire here. A roll of 2 spawns nothing, yet times1 still resets,
            // so this side volley comes about two times in three.
            int rand = Math.abs(Rand.nextInt())%3;
            if(rand==0) {
            setEW(x+30, y+70, 40, 41, 40, 6, 6);
            setEW(x+30, y+70, 40, 41, 48, 6, 6);
            setEW(x+30, y+70, 40, 41, 49, 6, 6);
            }
            if (rand==1) {
               setEW(x+146, y+70, 40, 41, 40, 6, 6);
              setEW(x+146, y+70, 40, 41, 48, 6, 6);
              setEW(x+146, y+70, 40, 41, 49, 6, 6);
            }
            times1 = 0;
          }
          break;
        case 10:
          ++times1;
          if(times1>=30) {
            // As with case 9's second timer, a roll of 2 fires nothing. A roll of 0 fires types 50
            // to 52 from the left point, and a roll of 1 fires types 53 to 55 from the right.
            int rand = Math.abs(Rand.nextInt())%3;
            if(rand==0) {
            setEW(x+30, y+45, 40, 41, 50, 6, 6);
            setEW(x+30, y+45, 40, 41, 51, 6, 6);
            setEW(x+30, y+45, 40, 41, 52, 6, 6);
            }
            if (rand==1) {
               setEW(x+146, y+45, 40, 41, 53, 6, 6);
              setEW(x+146, y+45, 40, 41, 54, 6, 6);
              setEW(x+146, y+45, 40, 41, 55, 6, 6);
            }
            times1 = 0;
           }
          break;
        case 11:
          ++times;
          if(times>=35){
            int rand = Math.abs(Rand.nextInt())%3;
            if (rand==0){
              setEW(x+30, y+20, 40, 41, 41, 6, 6);
              setEW(x+30, y+20, 40, 41, 44, 6, 6);
              setEW(x+30, y+20, 40, 41, 45, 6, 6);
              setEW(x+30, y+20, 40, 41, 46, 6, 6);
              setEW(x+30, y+20, 40, 41, 47, 6, 6);
            }
            if(rand==1){
              setEW(x+146, y+10, 40, 41, 40, 6, 6);
              setEW(x+140, y+20, 40, 41, 40, 6, 6);
              setEW(x+156, y+30, 40, 41, 40, 6, 6);
              setEW(x+160, y+40, 40, 41, 40, 6, 6);
              setEW(x+170, y+50, 40, 41, 40, 6, 6);
            }
            times = 0;
           }

          ++times1;
          if(times1>=50){

            // This timer has no roll: a shot at the player's column every 50 calls.
            setEW(OurPla.Ax, y+20, 43, 44, 56, 40, 5);
            GameSound.shoot(4);
            times1 = 0;
          }
          break;
        case 12:
          ++times;
          if(times==40){
            if(Math.abs(Rand.nextInt())%2!=0){
              times = 0;
              return;
            }
            setEW(x,y,40,47,41,5,5);
            setEW(x,y,40,47,42,5,5);
            setEW(x,y,40,47,43,5,5);
            GameSound.shoot(0);
            times = 0;
          }
          ++times1;
          // This fires every 55 calls without a roll, but a failed roll in the 40-call branch
          // above returns first and delays this count by one call.
          if(times1>=55){
            setEW(x,y,41,43,56,25,5);
            GameSound.shoot(4);
            times1 = 0;
          }
          break;
        case 13:
          ++times;
          if(times==30) {
              if(Math.abs(Rand.nextInt())%2!=0){
              times = 0;
              return;
            }

            setEW(x,y+20,43,44,56,40,5);
            GameSound.shoot(4);
            times = 0;
          }
          break;
        case 14:
          ++times;
          if(times==30) {
              if(Math.abs(Rand.nextInt())%2!=0){
              times = 0;
              return;
            }

            // This uses the same 30-call cadence and roll as case 13, but with index 45, type 57,
            // startY 180 and sound 5.
            setEW(x,y+20,43,45,57,8,180);
            GameSound.shoot(5);
            times = 0;
          }
          break;
        case 15:
          ++times1;
          if(times1>=40) {
            if(Math.abs(Rand.nextInt())%3==0){
              times1 = 0;
              return;
            }

            // Unlike the matching timer in case 6, no sound is played for this shot.
            setEW(x+58,y+50,42,44,41,8,6);
            times1 = 0;
          }
          ++times;
          if(times>=40){
            if(Math.abs(Rand.nextInt())%2!=0){
              times = 0;
              return;
            }

            setEW(x+20,y,40,40,41,6,6);
            setEW(x+20,y,40,40,44,6,6);
            setEW(x+20,y,40,40,45,6,6);
            setEW(x+20,y,40,40,46,6,6);
            setEW(x+20,y,40,40,47,6,6);

            setEW(x+58,y+30,40,41,41,6,6);
            setEW(x+58,y+30,40,41,44,6,6);
            setEW(x+58,y+30,40,41,45,6,6);
            setEW(x+58,y+30,40,41,46,6,6);
            setEW(x+58,y+30,40,41,47,6,6);

            setEW(x+88,y+50,40,47,41,6,6);
            setEW(x+88,y+50,40,47,44,6,6);
            setEW(x+88,y+50,40,47,45,6,6);
            setEW(x+88,y+50,40,47,46,6,6);
            setEW(x+88,y+50,40,47,47,6,6);
            GameSound.shoot(4);
            times = 0;
          }
          break;
        case 16:
          ++times;
          if(times>=40){
            if(Math.abs(Rand.nextInt())%2!=0){
              times = 0;
              return;
            }

            //右边遮蔽 宝珠
            setEW(x +62,y +7,40,47,56,6,6);
            setEW(x +62,y +13,40,47,56,6,6);
            setEW(x +62,y +19,40,47,56,6,6);
            setEW(x +62,y +25,40,47,56,6,6);
            setEW(x +62,y +31,40,47,56,6,6);

            //左边遮蔽 宝珠
            setEW(x,y +7,40,47,56,6,6);
            setEW(x,y +13,40,47,56,6,6);
            setEW(x,y +19,40,47,56,6,6);
            setEW(x,y +25,40,47,56,6,6);
            setEW(x,y +31,40,47,56,6,6);
            times = 0;
          }
          break;
        case 17:
          ++times;
          if(times>=30){
            if(Math.abs(Rand.nextInt())%2!=0){
              times = 0;
              return;
            }

            // Two emitters sit on separate timers, at x and x+55, firing every 30 and 40 calls.
            // Only the first has a roll, and a failed roll also skips advancing times1 on that
            // call.
            setEW(x,y,45,48,56,13,45);
            GameSound.shoot(2);
            times = 0;
          }
          ++times1;
          if(times1>=40){
            setEW(x+55,y,45,48,56,13,45);
            GameSound.shoot(2);
            times1 = 0;
          }
          break;
        case 18:
          ++times;
          if(times==40){
            if(Math.abs(Rand.nextInt())%2!=0){
              times = 0;
              return;
            }

            // No sound is played for this three-way volley.
            setEW(x+25,y,41,43,41,22,5);
            setEW(x+25,y,41,43,42,22,5);
            setEW(x+25,y,41,43,43,22,5);
            times = 0;
          }
          break;
        case 19:
          ++times1;
          if(times1>=40) {
            if(Math.abs(Rand.nextInt())%2!=0){
              times1 = 0;
              return;
            }

            setEW(x + 15,y,43,44,56,40,5);
            times1 = 0;
          }
          break;
      }
    }catch(Exception e){e.printStackTrace();}
  }

  /**
   * Spawns one bullet into b2 for whichKind. Kinds 0 to 6 and 15 use fixed arguments, and kinds 1
   * and 2 upgrade when OurPla.weaponLev or weaponLev1 exceeds 2. Kinds 7 to 14 depend on hl and
   * consSW, and any other kind spawns nothing.
   */
  public void createBul0(int x,int y,int whichKind){
    try{
      switch(whichKind){
        case 0:
          setEW1(x,y,-3,8,0,0,0);break;
        case 1:
          if(OurPla.weaponLev>2)
            setEW1(x,y,-1,6,0,22,22);
          else
            setEW1(x,y,0,0,0,22,22);
          break;
        case 2:
          if(OurPla.weaponLev1>2)
            setEW1(x,y,-2,7,0,22,22);
          else
            setEW1(x,y,1,1,0,22,22);
          break;
        case 3:setEW1(x,y,2,2,0,22,22);break;
        case 4:setEW1(x,y,3,3,0,22,22);break;
        case 5:setEW1(x,y,4,4,0,22,22);break;
        case 6:setEW1(x,y,5,5,0,22,22);break;
        case 7:
          // Kinds 7 to 14 follow one rule: kind k uses slot k-7. If hl reports that slot as held,
          // the kind falls back to the kind-3 bullet. Otherwise id is k and index is 100 +
          // 10*(k-7) + consSW[k-7]; for example, kind 9 with consSW[2] == 1 gives index 121.
          if(hl.getHas(0)){setEW1(x,y,2,2,0,22,22);break;}
          if(consSW[0]==0){setEW1(x,y,7,100,0,22,22);}
          if(consSW[0]==1){setEW1(x,y,7,101,0,22,22);}
          if(consSW[0]==2){setEW1(x,y,7,102,0,22,22);}
          break;
        case 8:
          if(hl.getHas(1)){setEW1(x,y,2,2,0,22,22);break;}
          if(consSW[1]==0){setEW1(x,y,8,110,0,22,22);}
          if(consSW[1]==1){setEW1(x,y,8,111,0,22,22);}
          if(consSW[1]==2){setEW1(x,y,8,112,0,22,22);}
          break;
        case 9:
          if(hl.getHas(2)){setEW1(x,y,2,2,0,22,22);break;}
          if(consSW[2]==0){setEW1(x,y,9,120,0,22,22);}
          if(consSW[2]==1){setEW1(x,y,9,121,0,22,22);}
          if(consSW[2]==2){setEW1(x,y,9,122,0,22,22);}
          break;
        case 10:
          if(hl.getHas(3)){setEW1(x,y,2,2,0,22,22);break;}
          if(consSW[3]==0){setEW1(x,y,10,130,0,22,22);}
          if(consSW[3]==1){setEW1(x,y,10,131,0,22,22);}
          if(consSW[3]==2){setEW1(x,y,10,132,0,22,22);}
          break;
        case 11:
          if(hl.getHas(4)){setEW1(x,y,2,2,0,22,22);break;}
          if(consSW[4]==0){setEW1(x,y,11,140,0,22,22);}
          if(consSW[4]==1){setEW1(x,y,11,141,0,22,22);}
          if(consSW[4]==2){setEW1(x,y,11,142,0,22,22);}
          break;
        case 12:
          if(hl.getHas(5)){setEW1(x,y,2,2,0,22,22);break;}
          if(consSW[5]==0){setEW1(x,y,12,150,0,22,22);}
          if(consSW[5]==1){setEW1(x,y,12,151,0,22,22);}
          if(consSW[5]==2){setEW1(x,y,12,152,0,22,22);}
          break;
        case 13:
          if(hl.getHas(6)){setEW1(x,y,2,2,0,22,22);break;}
          if(consSW[6]==0){setEW1(x,y,13,160,0,22,22);}
          if(consSW[6]==1){setEW1(x,y,13,161,0,22,22);}
          if(consSW[6]==2){setEW1(x,y,13,162,0,22,22);}
          break;
        case 14:
          if(hl.getHas(7)){setEW1(x,y,2,2,0,22,22);break;}
          if(consSW[7]==0){setEW1(x,y,14,170,0,22,22);}
          if(consSW[7]==1){setEW1(x,y,14,171,0,22,22);}
          if(consSW[7]==2){setEW1(x,y,14,172,0,22,22);}
          break;
        case 15:setEW1(x,y,15,9,0,22,22);break;
      }

    }catch(Exception e){e.printStackTrace();}
  }


  /**
   * Places one bullet in b. The first slot in index order that is either null or inactive is used:
   * a null slot gets a new Bullet, and an inactive one is restarted in place via startAgain. When
   * all 100 slots hold active bullets, the request is dropped silently.
   */
  private void setEW(int x,int y,int id,int index,int type,int startX,int startY){
    for(int i=0;i<b.length;i++){
      if(b[i]==null){
        b[i] = new Bullet(x,y,id,index,type,startX,startY);
        return;
      }else{
        if(!b[i].isAct){
          b[i].startAgain(x,y,id,index,type,startX,startY);
          return;
        }
      }
    }
  }

  /**
   * This uses the same slot search as setEW, but over b2, so the two pools fill independently and
   * a full b2 drops the bullet.
   */
  private void setEW1(int x,int y,int id,int index,int type,int startX,int startY){
    for(int i=0;i<b2.length;i++){
      if(b2[i]==null){
        b2[i] = new Bullet(x,y,id,index,type,startX,startY);
        return;
      }else{
        if(!b2[i].isAct){
          b2[i].startAgain(x,y,id,index,type,startX,startY);
          return;
        }
      }
    }
  }

  /**
   * Clears all four counters so every pattern restarts its wait from zero. This is also what lets
   * cases 0 and 1 fire again after they park times at 41.
   */
  public void setTimes(){
    times = 0;
    times1 = 0;
    times2 = 0;
    times3 = 0;
  }
}
