/**
 * Gives the per-call step for each bullet movement style; negative y steps move up the screen.
 */
class OBStyle {

	int s;
	public int times;

	public OBStyle(){		
		
	}
	
	public int getAx(int x) {
		switch(s) {
		   case 0:
			    return  x;
		   case 3:
			   	return x+6;
		   case 4:
			   	return x+6;
		   case 6:			    
		   case 7:
		   case 8:
		   case 9:
		   case 10:	   
			   return x-6;
		   case 5:
		   case 11:
			   	return x+6;
	       case 1:
		   case 2:
		   case 13://尖锥
		   case 12://炮
			   return x;
		   default:
			   return x;
		}
	}
	
	public int getAy(int y) {
		switch(s) {
		   case 0:
			   return y-7;
		   case 3:
			   return y-8;
		   case 4:
			   return y;
		   case 1:
		   case 2:
			   return y-8;
		   case 6: //红
			   	return y+8;
		   case 7://紫	
		   case 5: //橙	  
			   return y+8;
		   case 9:	    
			   return y-8;
		   case 8://蓝
		   case 10://黄
		   case 11:
			   return y;
		   case 12:
			   // Holds for the first four calls, then climbs 6 per call; OBullet clears times when
			   // the bullet ends, and setStyle does not.
			   times++;
			   if(times<5){
				 return y;
			   }
			   return y-6;
		      case 13:
			   return y-13;
		   default:
			   return y-4;
		}
	}
	public void setStyle(int s) {
		this.s=s;
	}

}
