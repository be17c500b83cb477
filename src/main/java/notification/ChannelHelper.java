package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.Size;

import java.util.Locale;

/**
 * Creates the notification channel lazily on the first request for its ID and caches the ID
 * afterwards.
 */
public abstract class ChannelHelper
{
	@NonNull
	private final Context context;
	/**
	 * Null when the system returns no notification service; channel creation is then skipped and
	 * the ID is still returned.
	 */
	@Nullable
	private NotificationManager notificationManager;
	private String channelId = null;
	@NonNull
	protected final Resources resources;

	public ChannelHelper( @NonNull Context context )
	{
		this.context = context;
		notificationManager = (NotificationManager)context.getSystemService( Context.NOTIFICATION_SERVICE );
		resources = context.getResources();
	}

	/**
	 * Configures {@link NotificationChannel}
	 * @param channel the new channel, before it is registered
	 */
	@RequiresApi( api = Build.VERSION_CODES.O )
	protected abstract void configureChannel( NotificationChannel channel );

	@RequiresApi( api = Build.VERSION_CODES.O )
	@NonNull
	protected abstract String channelName();

	/**
	 * Tag that will be part of channel ID
	 */
	@NonNull
	@Size( max = 20 ) // limit the tag length
	protected abstract String channelTag();

	/**
	 * @return must be one of {@link NotificationManager#IMPORTANCE_HIGH},
	 * {@link NotificationManager#IMPORTANCE_DEFAULT} etc
	 */
	@RequiresApi( api = Build.VERSION_CODES.O )
	@IntRange( from = 0, to = 5 )
	protected abstract int importance();

	/**
	 * The ID is "<package>.<tag>", e.g. "com.example.sync" for tag "sync". The channel is only
	 * created or looked up on the first call.
	 */
	@NonNull
	public String getChannelId()
	{
		if( channelId == null )
		{
			// The ID is cached before the channel is created, so a failure to create it is not
			// retried by later calls.
			channelId = String.format( Locale.getDefault(), "%s.%s", context.getPackageName(), channelTag() );
			createChannel( channelId );
		}

		return channelId;
	}

	/**
	 * Creates the notification channel if it does not already exist
	 * @param channelId used to check existence
	 */
	private void createChannel( String channelId )
	{
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
		{
			// Without a notification manager nothing is registered, and the caller gets an ID with
			// no channel behind it.
			if( notificationManager == null )
			{
				return;
			}

			NotificationChannel channel = notificationManager.getNotificationChannel( channelId );
			// An existing channel is left as it is, so later changes to name, importance or
			// configureChannel do not reach an installed app.
			if( channel == null )
			{
				channel = new NotificationChannel( channelId, channelName(), importance() );
				// Subclass settings must be applied before registration, because the system locks
				// most channel settings once the channel is created.
				configureChannel( channel );
				notificationManager.createNotificationChannel( channel );
			}
		}
	}
}
