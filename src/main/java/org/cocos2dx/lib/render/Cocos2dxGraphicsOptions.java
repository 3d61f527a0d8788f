package org.cocos2dx.lib.render;

import android.content.Context;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.util.HashMap;

/** Manages the options system.
 */

public class Cocos2dxGraphicsOptions
{
    /**
     * Both maps are keyed by the Integer keys built below. Settings hold Integer values and
     * availability holds Boolean values.
     */
    static HashMap settingHashmap = new HashMap();
    static HashMap availabilityHashmap = new HashMap();

    static final String mFilename = "Cocos2dxGraOpt.proto";
    static Context mContext;

    // Delete the settings file
    public static void DeleteFile()
    {
        // Initialize must have run. The three stored options are reset to 0, the same values
        // LoadFile gives when the file is missing.
        mContext.deleteFile( mFilename );
        SetGraphicsOption( 0, 0, 0 );
        SetGraphicsOption( 1, 0, 0 );
        SetGraphicsOption( 2, 0, 0 );
    }

    // Gets a graphics option
    public static int GetGraphicsOption( int option_type, int option_id )
    {
        Object settingObject = settingHashmap.get( MakeSettingKey( option_type, option_id ) );
        if (settingObject == null)
        {
            // Options never set read as 0.
            return 0;
        }

        return (Integer)settingObject;
    }

    // Gets an options availability
    public static boolean GetOptionAvailability( int option_type, int option_id )
    {
        Boolean availabilityBoolean = (Boolean)availabilityHashmap.get( MakeAvailabilityKey( option_type, option_id ) );
        if (availabilityBoolean == null)
        {
            // Availability never set reads as false.
            return false;
        }

        return availabilityBoolean;
    }

    // Stores the context and loads the settings file
    public static void Initialize( Context context )
    {
        // Must run before DeleteFile or LoadFile, which both use mContext.
        mContext = context;
        LoadFile();
    }

    // Loads the settings file
    public static void LoadFile()
    {
        int FPS = 0;
        int Resolution = 0;
        int GraphicsAPI = 0;
        // Any exception, including a truncated file, resets all three values to 0 in the catch, so
        // partial reads are never kept.
        try ( FileInputStream fis = mContext.openFileInput( mFilename ) )
        {
            if ( fis != null )
            {
                DataInputStream is = new DataInputStream( fis );
                // The file holds big-endian ints in this order: version, FPS, resolution, graphics
                // API.
                int version = is.readInt();
                if ( version == 0 ) // If the version of the file isn't 0, ignore it entirely.
                {
                    FPS = is.readInt();
                    Resolution = is.readInt();
                    GraphicsAPI = is.readInt();

                    // Out-of-range values are clamped, so FPS 7 becomes 3 and -1 becomes 0.
                    FPS = Math.max( 0, Math.min( FPS, 3 ) );
                    Resolution = Math.max( 0, Math.min( Resolution, 5 ) );
                    GraphicsAPI = Math.max( 0, Math.min( GraphicsAPI, 4 ) );

                    is.close();
                }
            }
        }
        catch ( Exception e )
        {
            // File missing or unreadable
            FPS = 0;
            Resolution = 0;
            GraphicsAPI = 0;
        }

        // Only option id 0 of each type comes from the file. A non-zero version leaves all three
        // at 0.
        SetGraphicsOption( 0, 0, FPS );
        SetGraphicsOption( 1, 0, Resolution );
        SetGraphicsOption( 2, 0, GraphicsAPI );
    }


    // Set a graphics option
    public static void SetGraphicsOption( int option_type, int option_id, int value )
    {
        settingHashmap.put( MakeSettingKey( option_type, option_id ), value );
    }

    // Set an options availability
    public static void SetOptionAvailability( int option_type, int option_id, boolean availability )
    {
        availabilityHashmap.put( MakeAvailabilityKey( option_type, option_id ), availability );
    }

    // Makes an availability key. Availability keys are the option type in the lower 16 bits, and the option ID is in the higher 16 bits.
    // It's assumed that neither option will go above 65535.
    private static int MakeAvailabilityKey( int option_type, int option_id )
    {
        // Type 2, id 3 gives 2 | (3 << 16) = 196610.
        return option_type | ( option_id << 16 );
    }

    // Makes a setting key. Setting keys are the option_type in the lower 16 bits, and the option_id in the higher 16 bits.
    private static int MakeSettingKey( int option_type, int option_id )
    {
        // Uses the same layout as availability keys. The separate maps keep the same pair from
        // clashing.
        return option_type | ( option_id << 16 );
    }
}
