// Short library name kg.e_2: org.osmdroid.tileprovider.modules.IFilesystemCache (osmdroid 6.1.20); its member a is saveFile.
package kg

typealias e_2 = org.osmdroid.tileprovider.modules.IFilesystemCache
