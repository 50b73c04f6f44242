package I.util;

/**
 * Listener for double values.
 */
public interface DoubleListener {
   void accept(double value);

   void update(double value);
}
