/**
 * Computes the next x or y coordinate for one of several movement styles chosen by s: bouncing
 * between bounds, moving toward OurPla.Ax, jumping to random spots, jittering within a clamp, or
 * holding still. getMx and getMy keep the direction flags isLeft and isUp between calls and share
 * the times counter. Results therefore depend on earlier calls, and set() changes the style
 * without clearing that state.
 */
class MStyle {	
	int speed;
	int times=0;
	boolean isLeft=false;
	boolean isUp=false;
	
	int s;
	
	public MStyle(int s) {	
	   this.s=s;		
	}

	public int getMx(int x) {
		int t;
		switch(s) {
		   case 0:
		   case 17:
		   case 16:
		   case 9:
			t=x;
		    break;
		   case 1:
		   case 2:
		   case 3:
		   case 4:	
			   // The direction flips only past a bound, so x bounces: at x=171 it turns left and
			   // then moves 7 per call until it drops below 0.
			   if(x>170)isLeft=true;
			   if(x<0)isLeft=false;
			   t=isLeft?x-7:x+7;
			   break;
		   case 5:
			   	if(x>170)isLeft=true;
			   	if(x<0)isLeft=false;
			   	t=isLeft?x-3:x+3;
			   break;
		   case 6:
			    if(x>58)isLeft=true;
			    if(x<38)isLeft=false;
			    t=isLeft?x-1:x+1;
			   break;
		   case 7:
				t=(x>=OurPla.Ax-30)?x-2:x+2;
			   break;
		   case 8:
			   t=(x+60>=OurPla.Ax)?x-1:x+1;
			   break;
		   case 10:
			   times++;
			   if(times<=20){
				    t=x;
			   }else{
			    	times=0;
			    	// The remainder keeps the sign of the dividend, so abs yields 0..129.
			    	t=Math.abs(Rand.nextInt()%130);
			   }
			   break;
		   case 11:
			   // Out-of-range values snap to the edge; otherwise x moves by Rand.nextInt()%6,
			   // which is -5..5.
			   if(x<0)t=0;
			   else if(x>176)t=176;
			   else 
				   t=x+Rand.nextInt()%6;
			   break;
		   case 14:
		   case 18:
		   case 15:
			   if(x>100)isLeft=true;
			   if(x<0)isLeft=false;
			   t=isLeft?x-3:x+3;
			   break;
		   case 12:
		   case 13:
			   t=0;
			   break;
		   default:
			   t=x;
		}
		return t;
	}
	
	
	public int getMy(int y) {
		int t;
		switch(s) {

		   case 1:
		   case 2:
		   case 3:
		   case 4:
		   case 13:
				if(y>110)isUp=true;
				if(y<0)isUp=false;
				t=isUp?y-3:y+3;
			   break;
		   case 5:
				if(y>70)isUp=true;
				if(y<0)isUp=false;
				t=isUp?y-2:y+2;
			   break;
		   case 6:
			   if(y>50)isUp=true;
			    if(y<0)isUp=false;
			    t=isUp?y-2:y+2;
			   break;
		   case 7:
			   	// Style 7 descends 1 per call until y reaches 50, then falls into case 8, which
			   	// returns y unchanged once y is not negative.
			   	if(y<50){
			   		t=y+1;
			   		break;
			   	} 
		   case 8:
			   if(y<0){
			   		t=y+1;
			   		break;
			    }
			   t=y;
			   break;
		   case 9:
			   t=y+10;
			   break;
		   case 0:
			   if(!Game.mapStop)y=y+1;
		       t=y;
		       break;
		   case 10:
			   times++;
			   if(times<=20){
				    t=y;
			   }else{
			    	times=0;
			    	t=Math.abs(Rand.nextInt()%90);
			   }
			   break;
		   case 11:
			   if(y<0)t=0;
			   else if(y>60)t=60;
			   else 
				   t=y+Rand.nextInt()%4;
			   break;
		   case 12:
			   // Styles 12, 14, 15 and 17 fall through in a chain: style 12 at y=50 passes the <0
			   // and <40 tests and gains 3 from the <65 test, giving 53; at y=70 it reaches case
			   // 16 and stays.
			   if(y<0){
				   t=y+1;
				   break;
			   }
		   case 14:
			   if(y<40){
				   t=y+3;
				   break; 
			   }
		   case 15:
			   if(y<65){
				   t=y+3;
				   break;
			   }
		   case 17:
			   if(y<12){
				   t=y+2;
				   break;
			   }
		   case 16:
			   t=y;
			   break;
		   case 18:
			   if(y<25){
				   t=y+3;
				   break;
			   }
		   default:
			   t=y;
		}
		return t;
	}
	
	public void set(int s) {
		this.s=s;
	}
	
}
