/**
 * Snapshots the player's progress into one of five save slots. saveEP fills para in a fixed order:
 * HL level, both weapon levels, energy, lives and total energy. It then passes para to
 * MainCanvas.hi0 through hi4, chosen by slot index. An index outside 0..4 writes nothing, and each
 * call reuses the same para array.
 */
public class Save {
int para[]=new int[6];
boolean flag;
int table[][]=new int[5][3];


public Save(){

}
public void saveEP(int i) {
    switch(i)
    {
    case 0:    	
		para[0]=Game.hl.getHL();		
		para[1]=OurPla.weaponLev;
		para[2]=OurPla.weaponLev1;
		para[3]=HL.energy;
		para[4]=OurPla.life;
		para[5]=HL.totalE;
		MainCanvas.hi0.setPara(para);
		break;
    case 1:    	
    	para[0]=Game.hl.getHL();		
		para[1]=OurPla.weaponLev;
		para[2]=OurPla.weaponLev1;
		para[3]=HL.energy;
		para[4]=OurPla.life;
		para[5]=HL.totalE;
		MainCanvas.hi1.setPara(para);
		break;
    case 2:    	
    	para[0]=Game.hl.getHL();		
		para[1]=OurPla.weaponLev;
		para[2]=OurPla.weaponLev1;
		para[3]=HL.energy;
		para[4]=OurPla.life;
		para[5]=HL.totalE;
		MainCanvas.hi2.setPara(para);
		break;
    case 3:    	
    	para[0]=Game.hl.getHL();		
		para[1]=OurPla.weaponLev;
		para[2]=OurPla.weaponLev1;
		para[3]=HL.energy;
		para[4]=OurPla.life;
		para[5]=HL.totalE;
		MainCanvas.hi3.setPara(para);
		break;
    case 4:    	
    	para[0]=Game.hl.getHL();		
		para[1]=OurPla.weaponLev;
		para[2]=OurPla.weaponLev1;
		para[3]=HL.energy;
		para[4]=OurPla.life;
		para[5]=HL.totalE;
		MainCanvas.hi4.setPara(para);
		break;
    }		
}
}
