package mutation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import model.MutableDocument;
import model.ObjectValue;
import model.Query;
import org.junit.Test;
import time.Timestamp;
import values.Document;

public class MutationTest {
    private static final Query KEY = new Query("codes/a");
    private static final Timestamp LOCAL_TIME = new Timestamp(100, 0);
    private static final Timestamp SERVER_TIME = new Timestamp(200, 5);

    private static ObjectValue data(String field, Object value) {
        return new ObjectValue(Map.of(field, new Document(value)));
    }

    /** Sets name to "new" and stamps the field "stamp" through the no-op transform. */
    private static SetMutation set(FieldMask precondition) {
        return new SetMutation(KEY, data("name", "new"), precondition,
                List.of(Map.entry("stamp", NoOpFieldTransform.getInstance())));
    }

    private static ObjectValue nameAndStamp(Document stamp) {
        ObjectValue expected = data("name", "new");
        expected.setAll(Map.of("stamp", stamp));
        return expected;
    }

    @Test
    public void setWritesValueAndTransformResultsAndCommitsLocally() {
        MutableDocument doc = new MutableDocument(KEY, data("stamp", "old"));
        SetMutation mutation = set(new FieldMask(true));

        assertNull(mutation.applyToLocal(doc, new MutationResult(), LOCAL_TIME));

        assertEquals(nameAndStamp(new Document(LOCAL_TIME, new Document("old"))), doc.getData());
        assertTrue(doc.isCommittedLocally());
        assertFalse(doc.isCommittedRemotely());
        // The mutation's own value is not changed by the merge, so it can be applied again.
        assertEquals(data("name", "new"), mutation.getValue());
    }

    @Test
    public void failedPreconditionLeavesTheDocumentAsItWas() {
        MutationResult base = new MutationResult();
        MutableDocument missing = new MutableDocument(KEY, null);
        assertSame(base, set(new FieldMask(true)).applyToLocal(missing, base, LOCAL_TIME));
        assertNull(missing.getData());
        assertFalse(missing.isCommittedLocally());

        MutableDocument existing = new MutableDocument(KEY, data("name", "old"));
        assertSame(base, set(new FieldMask(false)).applyToLocal(existing, base, LOCAL_TIME));
        assertEquals(data("name", "old"), existing.getData());

        assertNull(set(new FieldMask(null)).applyToLocal(missing, base, LOCAL_TIME));
        assertTrue(missing.isCommittedLocally());
    }

    @Test
    public void setAppliesRemotelyWithTheServerResultsAndKeyWithoutPrecondition() {
        Query committedKey = new Query("codes/b");
        MutableDocument doc = new MutableDocument(KEY, null);
        doc.setData(KEY, data("stamp", "old")).commitLocal();

        set(new FieldMask(false)).applyToRemote(doc, new MutationBatchResult(committedKey, List.of(SERVER_TIME)));

        assertEquals(committedKey, doc.getKey());
        assertEquals(nameAndStamp(new Document(SERVER_TIME, new Document("old"))), doc.getData());
        assertTrue(doc.isCommittedRemotely());
        assertFalse(doc.isCommittedLocally());
    }

    @Test
    public void verifyMutationRefusesLocalAndRemoteApplication() {
        VerifyMutation verify = new VerifyMutation(KEY, new FieldMask(true));
        MutableDocument doc = new MutableDocument(KEY, data("name", "old"));

        assertThrows(IllegalStateException.class,
                () -> verify.applyToLocal(doc, new MutationResult(), LOCAL_TIME));
        assertThrows(IllegalStateException.class,
                () -> verify.applyToRemote(doc, new MutationBatchResult(KEY, List.of())));
        assertEquals(data("name", "old"), doc.getData());
        assertEquals(new VerifyMutation(KEY, new FieldMask(true)), verify);
        assertNotEquals(new VerifyMutation(KEY, new FieldMask(false)), verify);
    }

    @Test
    public void transformsCountInEqualityButNotInTheHash() {
        SetMutation plain = new SetMutation(KEY, data("name", "new"), new FieldMask(true));
        SetMutation stamped = set(new FieldMask(true));

        assertEquals(set(new FieldMask(true)), stamped);
        assertNotEquals(plain, stamped);
        assertEquals(plain.hashCode(), stamped.hashCode());
    }
}
