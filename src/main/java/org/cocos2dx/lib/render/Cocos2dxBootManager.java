package org.cocos2dx.lib.render;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;

/** Records the number of boot attempts, and reports
    whether Vulkan should be prevented.
 */
public class Cocos2dxBootManager
{
    // Tracks boot attempts
    static Context		mContext;
    static final String	mBootFile = "BootAttempts";
    static boolean		mPreventVulkan;

    // Returns whether Vulkan should be prevented or not
    public static boolean PreventVulkan()
    {
        return mPreventVulkan;
    }

    // Writes the boot number to the boot file
    public static void SetBootNumber( int bootNumber )
    {
        // SetContext must run first. With no context the call throws, the stack trace is printed
        // and nothing is written.
        try
        {
            FileOutputStream outputStream;
            // MODE_PRIVATE replaces the file on every call, so it holds only the latest boot
            // number.
            outputStream = mContext.openFileOutput( mBootFile, Context.MODE_PRIVATE );
            if ( outputStream != null )
            {
                Integer number = bootNumber;
                // Stored as decimal text, so boot number 3 is written as "3".
                outputStream.write( number.toString().getBytes() );
                outputStream.close();
            }
        }
        catch ( NullPointerException e )
        {
            e.printStackTrace();
        }
        catch ( IOException e )
        {
            e.printStackTrace();
        }
    }

    // Sets context
    public static void SetContext( Context context )
    {
        mContext = context;
    }
}
