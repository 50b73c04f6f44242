package collections.skiplist;

import java.util.Random;

/**
 * The coin a skip list tosses for the height of each tower; seeded, so the shape repeats.
 */
class CoinRandom extends Random {
  CoinRandom(long seed) {
    super(seed);
  }
}
