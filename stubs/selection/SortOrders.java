package selection;

import java.util.Comparator;

/**
 * Stand-in for the Guava orderings ExoPlayer's track selection uses: natural order and "all
 * equal", each reversible. It only lets the library comparator kinds merged into app/comparators/MultiComparator.kt compile.
 */
public final class SortOrders {
    public static final Order defaultOrder = new Order(1);
    public static final Order neutralOrder = new Order(0);

    private SortOrders() {
    }

    public static final class Order implements Comparator<Object> {
        private final int sign;

        Order(int sign) {
            this.sign = sign;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int compare(Object a, Object b) {
            return sign == 0 ? 0 : sign * ((Comparable<Object>) a).compareTo(b);
        }

        public Order reverse() {
            return new Order(-sign);
        }
    }
}
