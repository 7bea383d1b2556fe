/*
 * Checks that SequenceSupplier returns a fresh Stream over the Kotlin sequence on every get; a
 * Stream can be consumed only once, so each must yield all elements in order.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kotlin.sequences.SequencesKt;

public class SequenceSupplierTest {

    @Test
    public void everyGetStreamsTheWholeSequenceAgain() {
        SequenceSupplier supplier = new SequenceSupplier(SequencesKt.sequenceOf("a", "b", "c"));

        Stream<?> first = (Stream<?>) supplier.get();
        Stream<?> second = (Stream<?>) supplier.get();

        // Distinct objects, so collecting the first does not exhaust the second.
        assertNotSame(first, second);
        List<String> all = Arrays.asList("a", "b", "c");
        assertEquals(all, first.collect(Collectors.toList()));
        assertEquals(all, second.collect(Collectors.toList()));
    }
}
