class SPRITE_DATA {

	public int sprite;

	public int x;

	public int y;

	/**
	 * Values 0 to 6 are the movement patterns listed here.
	 */
	public int moveSytle;// 0,left to down,1,right down,2 into 1three
	// type,3,half screen,4,ambush ,5,right to up,6,left up

	public int change;// picture changed

	public int weapon;

	public int life;
}
