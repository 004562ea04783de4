/*
 * Shares one java.util.Random, so callers draw successive random ints from a single generator.
 */
import java.util.Random;

class Rand{
	static Random ran=new Random();
	static int nextInt(){
		return ran.nextInt();
	}
}
