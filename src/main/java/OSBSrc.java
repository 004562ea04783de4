/**
 * Spawns special-weapon bullet patterns into the shared pool OBSrc.b. createBul picks a pattern
 * from WhichWeapon and calls createBull once per bullet, passing a position, the level, an image
 * index, a movement style and two size values. createBull places each bullet in the pool. A full
 * pool drops that bullet silently, so a pattern can come out partial.
 */
class OSBSrc {	
	
	int times;
	public OSBSrc(){		
	}
	/**
	 * WhichWeapon selects the pattern, and every bullet gets level WhichWeapon + 40. Any value
	 * outside 0-7, or 1, spawns nothing.
	 */
	public void createBul(int Ax, int Ay, int WhichWeapon) {
		try {
		switch (WhichWeapon) {
			case (0):
				times=0;
				// Seven bullets start at the same point and differ only in movement style, 3
				// through 9. This fans them out. One larger bullet, sized 22, follows from Ay
				// itself.
				createBull(Ax - 10, Ay - 20, WhichWeapon + 40, 0, 3, 11, 11);
				createBull(Ax - 10, Ay - 20, WhichWeapon + 40, 0, 4, 11, 11);
				createBull(Ax - 10, Ay - 20, WhichWeapon + 40, 0, 5, 11, 11);
				createBull(Ax - 10, Ay - 20, WhichWeapon + 40, 0, 6, 11, 11);
				createBull(Ax - 10, Ay - 20, WhichWeapon + 40, 0, 7, 11, 11);
				createBull(Ax - 10, Ay - 20, WhichWeapon + 40, 0, 8, 11, 11);
				createBull(Ax - 10, Ay - 20, WhichWeapon + 40, 0, 9, 11, 11);
	
				 createBull(Ax - 10, Ay, WhichWeapon + 40, 1, 2, 22,
				 22);

				break;
			case (1):
			
				break;
			case (2):
				
				createBull(Ax - 45, Ay - 20, WhichWeapon + 40, 4, 0, 23,
						23);
				createBull(Ax + 20, Ay - 20, WhichWeapon + 40, 4, 0, 23,
						23);
				
				break;
			case (3):// GodPunish1
				// Here y ignores Ay. Math.abs(nextInt() % 3) is 0, 1 or 2, so each bullet starts
				// at y 210, 220 or 230. Eight bullets are spread from Ax - 60 to Ax + 60.
				createBull(Ax - 50, 210 + Math.abs(Rand.nextInt()%3)*10, WhichWeapon + 40, 14, 0,
						23, 23);
				createBull(Ax + 10, 210 + Math.abs(Rand.nextInt()%3)*10, WhichWeapon + 40, 14, 0,
						23, 23);
				createBull(Ax - 10, 210 + Math.abs(Rand.nextInt()%3)*10, WhichWeapon + 40, 14, 0,
						23, 23);
				createBull(Ax, 210 + Math.abs(Rand.nextInt()%3)*10, WhichWeapon + 40, 14, 0,
						23, 23);
				createBull(Ax - 30, 210 + Math.abs(Rand.nextInt()%3)*10, WhichWeapon + 40, 14, 0,
						23, 23);
				createBull(Ax - 60, 210 + Math.abs(Rand.nextInt()%3)*10, WhichWeapon + 40, 14, 0,
						23, 23);
				createBull(Ax + 30, 210 + Math.abs(Rand.nextInt()%3)*10, WhichWeapon + 40, 14, 0,
						23, 23);
				createBull(Ax + 60, 210 + Math.abs(Rand.nextInt()%3)*10, WhichWeapon + 40, 14, 0,
						23, 23);
				
				
				break;
			case (4):
				createBull(Ax - 40, Ay - 20, WhichWeapon + 40, 11, 13, 80, 10);// 血色火焰
				break;
			case (5):// GodPunish2
				// Same idea with a step of 30, so y is 210, 240 or 270 for each of the five
				// bullets.
				createBull(Ax, 210+Math.abs(Rand.nextInt()%3)*30, WhichWeapon + 40, 5, 0,
						23, 23);
				createBull(Ax - 30, 210+Math.abs(Rand.nextInt()%3)*30, WhichWeapon + 40, 5, 0,
						23, 23);
				createBull(Ax - 60, 210+Math.abs(Rand.nextInt()%3)*30, WhichWeapon + 40, 5, 0,
						23, 23);
				createBull(Ax + 30, 210+Math.abs(Rand.nextInt()%3)*30, WhichWeapon + 40, 5, 0,
						23, 23);
				createBull(Ax + 60, 210+Math.abs(Rand.nextInt()%3)*30, WhichWeapon + 40, 5, 0,
						23, 23);

				break;
			case (6):

				createBull(Ax - 50, Ay - 30, WhichWeapon + 40, 13, 13, 100, 20);// 血色手
				break;
			case (7):// 召唤龙	
				
				// This pattern ignores Ax and Ay and always starts at (20, 5), with two tall
				// 23x176 bullets.
				createBull(20, 5, WhichWeapon + 40, 6, 10, 23, 176);
				createBull(20, 5, WhichWeapon + 40, 7, 11, 23, 176);

				break;
			}
		} catch (Exception e) {
			// An exception is printed and the rest of that pattern is skipped. Bullets already
			// placed stay.
			e.printStackTrace();
		}
	}

	private void createBull(int x, int y, int lev, int img, int ms,
			int rx, int ry) {
		// The first slot that is either null or inactive wins, in index order. A null slot gets a
		// new OBullet and an inactive one is reused through startAgain. The break limits each call
		// to one bullet.
		for (int i = 0; i < OBSrc.b.length; i++) {
			if (OBSrc.b[i] == null) {
				OBSrc.b[i] = new OBullet(x, y, lev, img, ms, rx,ry);
				break;
			} else if (!OBSrc.b[i].isAct) {
				OBSrc.b[i].startAgain(x, y, lev, img, ms, rx,ry);
				break;
			}
		}
	}
}
