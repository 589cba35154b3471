package app.data;

import com.aldano.model.SerialCode;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serial codes in Firestore: each code is a document of the "codes" collection, by the code as its
 * id, holding how many usages are left in its "usages" field.
 */
public final class SerialCodeRepository
{
    public static final Companion COMPANION = new Companion( null );

    public static final class Companion
    {
        /**
         * onReceived gets the code's SerialCode (a missing "usages" field reads as none left),
         * onNotFound runs when there is no such code, and onError when the read fails.
         */
        public final void fetchCode( final String code, final Function1 onReceived, final Function0 onNotFound, final Function0 onError )
        {
            Intrinsics.checkNotNullParameter( ( Object )code, "code" );
            Intrinsics.checkNotNullParameter( ( Object )onReceived, "onReceived" );
            Intrinsics.checkNotNullParameter( ( Object )onNotFound, "onNotFound" );
            Intrinsics.checkNotNullParameter( ( Object )onError, "onError" );
            FirebaseFirestore.getInstance().collection( "codes" ).document( code ).get().addOnCompleteListener( task ->
            {
                if( ! task.isSuccessful() )
                {
                    onError.invoke();
                    return;
                }
                final DocumentSnapshot snapshot = task.getResult();
                if( ! snapshot.exists() )
                {
                    onNotFound.invoke();
                    return;
                }
                final Long usages = snapshot.getLong( "usages" );
                onReceived.invoke( new SerialCode( snapshot.getId(), usages == null ? 0 : ( int )usages.longValue() ) );
            } );
        }

        /** Stores serialCode (its usages) under its id; onUpdated or onFail runs after the write. */
        public final void updateCode( final SerialCode serialCode, final Function0 onUpdated, final Function0 onFail )
        {
            Intrinsics.checkNotNullParameter( ( Object )serialCode, "serialCode" );
            Intrinsics.checkNotNullParameter( ( Object )onUpdated, "onUpdated" );
            Intrinsics.checkNotNullParameter( ( Object )onFail, "onFail" );
            FirebaseFirestore.getInstance().collection( "codes" ).document( serialCode.getId() ).set( serialCode ).addOnCompleteListener( task ->
            {
                if( task.isSuccessful() )
                {
                    onUpdated.invoke();
                }
                else
                {
                    onFail.invoke();
                }
            } );
        }

        private Companion()
        {
        }

        public Companion( final DefaultConstructorMarker marker )
        {
            this();
        }
    }
}
