/*
 * Builds seven coin layouts once and returns one at random from pickShape. The arrays are handed
 * out directly, so changing a returned pattern changes that shape for every later pick.
 */
package game.blocks;

import com.badlogic.gdx.math.MathUtils;

/**
 * Seven 6x6 coin patterns. A 1 marks a cell that gets a coin, and row 0 becomes the top row when
 * CoinGroupPool.spawnCoins places it.
 */
public final class CoinPatterns {

	int[][] shapeA;
	int[][] shapeB;
	int[][] shapeC;
	int[][] shapeD;
	int[][] shapeE;
	int[][] shapeF;
	int[][] shapeG;

public CoinPatterns(){

	shapeA = new int[][]{
			{ 0, 0, 0, 0, 0, 0 },
			{ 0, 1, 0, 0, 1, 0 },
			{ 0, 1, 0, 0, 1, 0 },
			{ 1, 0, 1, 1, 0, 1 },
			{ 1, 0, 1, 1, 0, 1 },
			{ 0, 0, 0, 0, 0, 0 },
	};

	// Only shapeB and shapeF put coins in row 0; the other five leave the group's top row empty.
	shapeB = new int[][]{
			{ 0, 0, 1, 1, 0, 0 },
			{ 0, 1, 1, 1, 1, 0 },
			{ 1, 0, 0, 0, 0, 1 },
			{ 1, 0, 0, 0, 0, 1 },
			{ 0, 1, 1, 1, 1, 0 },
			{ 0, 0, 1, 1, 0, 0 },
	};

	shapeC = new int[][]{
			{ 0, 0, 0, 0, 0, 0 },
			{ 1, 1, 1, 1, 1, 1 },
			{ 1, 1, 1, 1, 1, 1 },
			{ 1, 1, 0, 1, 1, 0 },
			{ 1, 1, 0, 0, 0, 0 },
			{ 1, 1, 0, 0, 0, 0 },
	};

	shapeD = new int[][]{
			{ 0, 0, 0, 0, 0, 0 },
			{ 1, 1, 1, 1, 0, 0 },
			{ 1, 1, 0, 1, 1, 0 },
			{ 1, 1, 0, 1, 1, 1 },
			{ 1, 1, 0, 1, 1, 0 },
			{ 1, 1, 1, 1, 0, 0 },
	};

	shapeE = new int[][]{
			{ 0, 0, 0, 0, 0, 0 },
			{ 0, 0, 1, 0, 0, 0 },
			{ 0, 1, 1, 1, 0, 0 },
			{ 1, 1, 1, 1, 1, 0 },
			{ 0, 1, 1, 1, 0, 0 },
			{ 0, 0, 1, 0, 0, 0 },
	};

	shapeF = new int[][]{
			{ 0, 0, 1, 0, 0, 0 },
			{ 0, 1, 1, 1, 0, 0 },
			{ 1, 1, 1, 1, 1, 0 },
			{ 1, 1, 1, 1, 1, 0 },
			{ 1, 1, 0, 1, 1, 0 },
			{ 1, 0, 0, 0, 1, 0 },
	};

	shapeG = new int[][]{
			{ 0, 0, 0, 0, 0, 0 },
			{ 1, 1, 1, 1, 0, 0 },
			{ 0, 1, 1, 1, 1, 0 },
			{ 0, 0, 1, 1, 1, 1 },
			{ 0, 1, 1, 1, 1, 0 },
			{ 1, 1, 1, 1, 0, 0 },
	};

}

public final int[][] pickShape() {

	// MathUtils.random includes both ends, so each of the seven cases is equally likely; 1 to 7
	// map to G, F, A, E, D, C, B in that order.
	final int choosePattern = MathUtils.random(1, 7);
	int[][] worksPlease;

	switch(choosePattern) {

		case 1  : worksPlease = shapeG;
		break;
		case 2  : worksPlease = shapeF;
		break;
		case 3  : worksPlease = shapeA;
		break;
		case 4  : worksPlease = shapeE;
		break;
		case 5  : worksPlease = shapeD;
		break;
		case 6  : worksPlease = shapeC;
		break;
		case 7  : worksPlease = shapeB;
		break;
		// With the inclusive 1 to 7 draw above, this fallback to shapeG is not reached.
		default : worksPlease = shapeG;
		break;
	}

	return worksPlease;
}



}
