/*
 * Wraps another KeyListener and takes over only the backward and forward delete keys, passing both
 * to KeyDeleteHelper.delete with a flag for direction. When the helper reports the key handled,
 * the meta-key state is adjusted and the event is consumed; otherwise, and for every other call,
 * the wrapped listener does the work.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DeleteKeyListener implements KeyListener
{
	public final KeyListener delegate;

	public DeleteKeyListener(KeyListener delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public void clearMetaKeyState(View view, Editable content, int states)
	{
		delegate.clearMetaKeyState(view, content, states);
	}

	@Override
	public int getInputType()
	{
		return delegate.getInputType();
	}

	@Override
	public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event)
	{
		boolean handled;
		// KEYCODE_DEL passes false and KEYCODE_FORWARD_DEL passes true as the third argument; any
		// other key is left unhandled here.
		if (keyCode == KeyEvent.KEYCODE_DEL)
		{
			handled = KeyDeleteHelper.delete(text, event, false);
		}
		else if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL)
		{
			handled = KeyDeleteHelper.delete(text, event, true);
		}
		else
		{
			handled = false;
		}

		if (handled)
		{
			// Runs only on the path that skips the delegate, so the meta-state update a key press
			// normally brings still happens.
			MetaKeyKeyListener.adjustMetaAfterKeypress(text);
			return true;
		}

		// Reached for non-delete keys and for delete keys the helper declined, so the default
		// editing behaviour stays in place.
		return delegate.onKeyDown(view, text, keyCode, event);
	}

	@Override
	public boolean onKeyOther(View view, Editable text, KeyEvent event)
	{
		return delegate.onKeyOther(view, text, event);
	}

	@Override
	public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event)
	{
		return delegate.onKeyUp(view, text, keyCode, event);
	}
}
