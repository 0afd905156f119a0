/*
 * Holds one download's total length, bytes read so far, done flag and file path, and can be passed
 * through a Parcel.
 */
package cn.eltalin.amj.activity.update;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadBean implements Parcelable {
	public long length = -1;
	public long currentLength = -1;
	public Boolean hasDone = false;
	public String filePath;

	public DownloadBean(long length, long currentLength, Boolean hasDone, String filePath) {
		this.length = length;
		this.currentLength = currentLength;
		this.hasDone = hasDone;
		this.filePath = filePath;
	}


	/**
	 * Reads the fields in exactly the order writeToParcel writes them, so the two methods must
	 * change together.
	 */
	protected DownloadBean(Parcel in) {
		length = in.readLong();
		currentLength = in.readLong();
		hasDone = in.readByte() != 0;
		filePath = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(length);
		dest.writeLong(currentLength);
		// The done flag goes over as a single byte, 1 or 0. hasDone is unboxed here, so a null
		// value would throw.
		dest.writeByte((byte) (hasDone ? 1 : 0));
		dest.writeString(filePath);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<DownloadBean> CREATOR = new Creator<DownloadBean>() {
		@Override
		public DownloadBean createFromParcel(Parcel in) {
			return new DownloadBean(in);
		}

		@Override
		public DownloadBean[] newArray(int size) {
			return new DownloadBean[size];
		}
	};

}
